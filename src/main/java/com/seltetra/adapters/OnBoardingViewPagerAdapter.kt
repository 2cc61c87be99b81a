/*
 * Feeds onboarding pages to a RecyclerView-based pager, one page per OnBoardingModel, each showing
 * the model's image and title. Views are inflated with the activity's layout inflater.
 */
package com.seltetra.adapters

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltetra.models.OnBoardingModel
import my.photo.picture.keyboard.keyboard.theme.databinding.ItemOnboardingBinding

class OnBoardingViewPagerAdapter(
    val activity: Activity,
    val list: ArrayList<OnBoardingModel>
) :
    RecyclerView.Adapter<OnBoardingViewPagerAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemOnboardingBinding.inflate(activity.layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = list[position]
        with(holder.binding) {
            ivOnBoarding.setImageResource(model.image)
            tvOnBoarding.setText(model.title)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Inner only in form; the holder reads nothing from the adapter.
     */
    inner class ViewHolder(val binding: ItemOnboardingBinding) : RecyclerView.ViewHolder(binding.root)

}
