/*
 * A RecyclerView adapter that lists special-offer products, showing each one's price, an
 * undiscounted price worked back from the offer percent, and a countdown to the offer's expiry.
 * Nearly all the work happens in onBindViewHolder, which fills the bound row, computes and
 * persists the expiry time, and starts the row's timer. The expiry is saved under "expire_<id>" in
 * PreferenceManager on the first bind and read back on every later bind, so the countdown keeps
 * its deadline across rebinding. Events reach the host through OnClick: a tap reports selection,
 * and a finished timer reports expiry.
 */
package com.seltetra.inapp.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltetra.inapp.ProductPurchaseHelper.ProductInfo
import com.seltetra.inapp.easycountdowntimer.CountDownInterface
import com.seltetra.inapp.easycountdowntimer.EasyCountDownTextview
import com.seltetra.preference.PreferenceManager
import com.seltetra.utility.checkStringValueReturn
import my.photo.picture.keyboard.keyboard.theme.databinding.ItemSpecialOfferBinding
import java.util.Calendar
import java.util.Currency

class SpecialAdapter(
    val context: Context,
    var listData: ArrayList<ProductInfo>,
    val onClick: OnClick,
    val countDownTextView: (em: EasyCountDownTextview) -> Unit = {}
) : RecyclerView.Adapter<SpecialAdapter.Holder>() {

    class Holder(val binding: ItemSpecialOfferBinding) : RecyclerView.ViewHolder(binding.root)

    public var lastTimeClickedPosition = 0

    // Checks for an integer first, so "499" gives "Integer", "4.99" gives "Double", and "" gives
    // the third result.
    fun classifyNumber(input: String): String {
        return when {
            input.toIntOrNull() != null -> "Integer"
            input.toDoubleOrNull() != null -> "Double"
            else -> "Neither Integer nor Double"
        }
    }

    // Converts a period such as "3D" or "1M" into a number of hours.
    fun getFullBillingPeriod(billingPeriod: String): Int {
        // This starting value of 1 hour is what gets returned if parsing throws, for example on an
        // empty string or a non-numeric count.
        var BillingDay = 1
        try {
            val length = billingPeriod.length - 1
            var period = billingPeriod.substring(0, length)
            // A count of "1" is cleared so the branch below uses its base amount, which equals
            // multiplying by one.
            if (period.equals("1", true)) {
                period = ""
            }
            Log.i("TAG", "getFullBillingPeriod: =>> period -> ::$period::")

            val billingDays = 0
            Log.i("TAG", "getFullBillingPeriod: =>> billingDays -> ::$billingDays::")

            val lastChar = billingPeriod.substring(length, billingPeriod.length)
            // Example: "3D" splits into count "3" and unit "D", giving 3 * 24 = 72 hours, while
            // "1M" gives 720. An unknown unit gives 24.
            BillingDay = when (lastChar) {
                "D", "d" -> if (period.isNotEmpty()) (period.toInt() * 24) else 24
                "W", "w" -> if (period.isNotEmpty()) (period.toInt() * (24 * 7)) else (24 * 7)
                "M", "m" -> if (period.isNotEmpty()) (period.toInt() * (24 * 30)) else (24 * 30)
                "H", "h" -> if (period.isNotEmpty()) (period.toInt()) else (1)
                "Y", "y" -> if (period.isNotEmpty()) (period.toInt() * (24 * 365)) else (24 * 365)
                else -> (24)
            }
        } catch (e: Exception) {
            Log.i("TAG", "getFullBillingPeriod: =>> Exception -> $e")
        }
        Log.i("TAG", "getFullBillingPeriod: =>> billingDays -> $BillingDay")
        return BillingDay
    }

    fun clearSelection() {
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = listData.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val data = listData[position]
        val inst = Currency.getInstance(data.priceCurrencyCode)
        var symble: String? = null
        symble = inst.symbol

        val binder = holder.binding
        Log.w("TAG", "onBindViewHolder:>>>>formattedPrice>>>>${data.formattedPrice} ")
        binder.tvPrice.text = checkStringValueReturn(data.formattedPrice)
        val price1 = data.formattedPrice
        // Keeps only digits and dots, so "$4.99" becomes "4.99".
        val price = price1.replace("[^\\d.]".toRegex(), "")
        val checkNumber = classifyNumber(price)

        if (checkNumber.equals("Double")) {
            val mainPrice: Double = price.toDoubleOrNull() ?: 0.0
            // The shown price is taken as offerPercent percent of the full price, so 4.99 at 50
            // gives 4.99 * 100 / 50 = 9.98.
            val serverPrice = mainPrice.times(100) / data.specialPlan?.offerPercent!!.toInt()
            val formattedValue = String.format("%.2f", serverPrice)
            binder.tvActualPrice.text = "${symble} ${formattedValue}"
        } else {
            // The whole-number path uses integer division, so 499 at 30 gives 49900 / 30 = 1663,
            // with the remainder dropped.
            val priceS = price1.replace("\\D".toRegex(), "").toInt()
            val price = data.specialPlan?.offerPercent!!.toInt()
            val actual_price = priceS.times(100) / price
            binder.tvActualPrice.text = "${symble} ${actual_price}"

        }
        binder.tvOfferTag.text = data.specialPlan?.offerTag

        // Lifetime products have no billing period to show after the price.
        if (data.type == "lifetime") {
            binder.lblOfferPeriod.text = ""
        } else {

            binder.lblOfferPeriod.text = "/${checkStringValueReturn(data.billingPeriod).trim()}"
        }

        val billingPeriod = data.specialPlan?.expire
        val getHourData = getFullBillingPeriod(billingPeriod!!)

        // The candidate deadline is the current time plus the offer's expire period in hours.
        val currentTime = Calendar.getInstance()
        currentTime.add(Calendar.HOUR, getHourData)
        var timeInMillis = currentTime.timeInMillis

        Log.i("PurchaseAdapter", "timeInMillis: =>> getLongData -> ${PreferenceManager.getLongData(context, "expire_${data.id}", 0)}")

        // A stored 0 means no deadline yet, so this bind saves one. Later binds reuse it, so the
        // timer does not restart on scroll or refresh.
        if (PreferenceManager.getLongData(context, "expire_${data.id}", 0) == 0L) {
            PreferenceManager.saveData(context, "expire_${data.id}", timeInMillis)
        } else {
            timeInMillis = PreferenceManager.getLongData(context, "expire_${data.id}", 0)!!
        }

        if (currentTime.timeInMillis > timeInMillis) Log.i("PurchaseAdapter", "compare >>>") else Log.i(
            "PurchaseAdapter",
            "compare <<<"
        )

        Log.i("PurchaseAdapter", "timeInMillis: =>> calendar.timeInMillis -> ${currentTime.timeInMillis}")
        Log.i("PurchaseAdapter", "timeInMillis: =>> timeInMillis -> $timeInMillis")


        // Counts down to the stored deadline. When it finishes, the host is told that this
        // position's plan expired.
        binder.tvCountDownTextview.startTimer(timeInMillis)
        binder.tvCountDownTextview.setOnTick(object : CountDownInterface {
            override fun onTick(millis: Long) {
                Log.i("PurchaseAdapter", "CountDownTextview: =>> onTick -> $millis")
            }
            override fun onFinish() {
                onClick.onPlanExpired(position, data)
                Log.i("PurchaseAdapter", "CountDownTextview: =>> onFinish")
            }
        })
        // Hands the prepared timer view to the constructor lambda, which does nothing by default.
        countDownTextView(binder.tvCountDownTextview)
        // "Not Found" marks a product without a trial. Otherwise, for example, "7 days" becomes
        // "Start 7-days Free Trial".
        if (data.freeTrialPeriod == "Not Found") {
            binder.tvTrialPeriod.text = checkStringValueReturn(data.specialPlan?.offerDesc)
        } else {
            binder.tvTrialPeriod.text = "Start ${data.freeTrialPeriod?.replace(" ", "-")} Free Trial"
        }

        holder.binding.laySpecialOffer.setOnClickListener {
            onPlanClicked(
                position,
                data,
                it
            )

        }
    }

    private fun onPlanClicked(
        position: Int,
        data: ProductInfo,
        view: View
    ) {
        onClick.onPlanSelect(position, data)
        // Rebinding every row runs onBindViewHolder again. Each row keeps its saved deadline
        // because the stored value is reused.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val  mBinding = ItemSpecialOfferBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return Holder(mBinding)

    }

    // Implemented by the host to react to a tapped plan and to a plan whose countdown has run out.
    interface OnClick {
        fun onPlanSelect(position: Int, plan:ProductInfo)
        fun onPlanExpired(position: Int, plan:ProductInfo)
    }


}
