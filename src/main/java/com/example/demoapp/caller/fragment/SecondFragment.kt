package com.example.demoapp.caller.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.aigestudio.wheelpicker.WheelPicker
import com.example.demoapp.R
import com.example.demoapp.caller.adapter.ColorListAdapter
import com.example.demoapp.caller.adapter.ReminderListAdapter
import com.example.demoapp.caller.database.reminder.Reminder
import com.example.demoapp.caller.database.reminder.ReminderViewModel
import com.example.demoapp.caller.model.ColorModel
import com.example.demoapp.databinding.FragmentTwoBinding
import com.example.demoapp.utils.AlarmHandler
import com.example.demoapp.utils.CallerPreference
import com.example.demoapp.utils.backGroundScope
import com.example.demoapp.utils.hideKeyboard
import com.example.demoapp.utils.mainScope
import com.example.demoapp.utils.toastBaseMsg
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SecondFragment : BaseFragment()
{

    lateinit var binding: FragmentTwoBinding
    lateinit var reminderViewModel: ReminderViewModel
    lateinit var reminderListAdapter: ReminderListAdapter
    lateinit var colorListAdapter: ColorListAdapter
    lateinit var callerPreference: CallerPreference
    var selectedColor = R.color.c1

    var reminderTitle = ""
    var selectedDate = "Today"
    var selectedHour = "0"
    var selectedMinute = "0"

    /* applyPickerColors() */
    // This function applies the colors from resources to the pickers, the add panel,
    // the text field and the screen background.
    private fun applyPickerColors() {
        binding.datePicker.selectedItemTextColor =
            resources.getColor(R.color.callercad_black_light)

        binding.hourPicker.selectedItemTextColor =
            resources.getColor(R.color.callercad_black_light)

        binding.minutesPicker.selectedItemTextColor =
            resources.getColor(R.color.callercad_black_light)

        binding.mCLAddData.setBackgroundColor(resources.getColor(R.color.callercad_white_special_light))
        binding.editText.setTextColor(resources.getColor(R.color.callercad_black_light))





        binding.main.setBackgroundColor(resources.getColor(R.color.callercad_screen_bg_light)) // ✅ Apply background color

    }

    /* showAddPanel(view: View) */
    // This function will show menu at the inside bottom of screen from where user can enter reminder data,
    // date, hour, and minutes picker.
    private fun showAddPanel(view: View) {
        binding.recyclerView.setVisibility(View.GONE)
        binding.mCLAddData.setVisibility(View.VISIBLE)
    }

    /* hideAddPanel(view: View) */
    // This function will hide menu at the inside bottom of screen from where user can enter reminder data,
    // and all recycler will be visible now and addition button will be displayed
    private fun hideAddPanel(view: View) {
        binding.editText.hideKeyboard()
        binding.mBAddCaller.setVisibility(View.VISIBLE)
        binding.recyclerView.setVisibility(View.VISIBLE)
        binding.mCLAddData.setVisibility(View.GONE)
    }

    /* onSaveClicked() */
    // Handles UI when Save button is clicked: Validation checks, Displays error messages if needed,
    // Closes add panel, Schedules the reminder
    private fun onSaveClicked(view: View) {
        // Hour 0 on today's date is rejected

        val isHourZero: Boolean = selectedHour == "0";
        // The defaults "Today", "0" and "0" match the first item of each picker's list, so saving
        // without touching the pickers always hits this branch.
        if (isHourZero && selectedDate == "Today") {

            lifecycleScope.launch {
                activity?.toastBaseMsg("Please enter a valid hours.")
                // The one-second pause lets the first toast show before the second. lifecycleScope
                // cancels the pair if the fragment is destroyed.
                delay(1000)
                activity?.toastBaseMsg("Please enter a valid minutes.")
            }
        }
        // Check if the selected date is "Today" and time is in the past
        else if (selectedDate == "Today") {

            val calendar = Calendar.getInstance()
            val currentHour = calendar.get(Calendar.HOUR_OF_DAY)
            val currentMinute = calendar.get(Calendar.MINUTE)

            // Only a strictly earlier time is refused. At 14:20, 14:18 is rejected but 14:20 is
            // accepted. Hour and minute strings come from the pickers, so toInt() sees only
            // digits.
            if (selectedHour.toInt() < currentHour ||
                (selectedHour.toInt() == currentHour && selectedMinute.toInt() < currentMinute)
            ) {
                activity?.toastBaseMsg("Selected time is in the past. Please enter a valid time.")
            } else {
                // Proceed with adding the reminder

                binding.mBAddCaller.setVisibility(View.VISIBLE)
                binding.recyclerView.setVisibility(View.VISIBLE)
                binding.mCLAddData.setVisibility(View.GONE)
                scheduleReminder()

            }
        } else {
            // Proceed with adding the reminder for any other date

            binding.mBAddCaller.setVisibility(View.VISIBLE)
            binding.recyclerView.setVisibility(View.VISIBLE)
            binding.mCLAddData.setVisibility(View.GONE)
            scheduleReminder()

        }
    }

    /* updateReminderList(list: List<Reminder>?) */
    // This function updates the RecyclerView for displaying reminders, hides the RecyclerView if the
    // list is empty, otherwise shows it and updates data.
    private fun updateReminderList(list: List<Reminder>?) {
        // Only a non-null empty list hides the RecyclerView. A null list falls to the else branch,
        // which shows it and submits null to the adapter.
        if (list != null && list.size == 0) {
            mainScope.launch {
                binding.recyclerView.setVisibility(View.GONE)
            }
        } else {
            mainScope.launch {
                binding.recyclerView.setVisibility(View.VISIBLE)
            }

            reminderListAdapter.submitList(list)
        }
    }

    /* onDateSelected */
    // This function updates the selected date when a new date is chosen from the date picker.
    private fun onDateSelected(picker: WheelPicker?, data: Any?, position: Int) {
        selectedDate = data.toString()
    }

    /* onHourSelected(time picker data) */
    // This function captures the selected hour from the hour picker and updates the value.
    private fun onHourSelected(picker: WheelPicker?, data: Any?, position: Int) {
        selectedHour = data.toString()
    }

    /* onMinuteSelected() */
    // This function captures the selected minute value from the minute picker and updates.
    private fun onMinuteSelected(picker: WheelPicker?, data: Any?, position: Int) {
        selectedMinute = data.toString()
    }

    /* populateColors() */
    // This function populates the color list in the RecyclerView, allowing the user to
    // select a color for categorizing reminders.
    fun populateColors() {
        val colorList = arrayListOf(
            ColorModel(R.color.c1, true),
            ColorModel(R.color.c2, false),
            ColorModel(R.color.c3, false),
            ColorModel(R.color.c4, false),
            ColorModel(R.color.c5, false),
            ColorModel(R.color.c6, false),
            ColorModel(R.color.c7, false)
        )

        colorListAdapter.submitList(colorList)
    }

    /* observeReminders() */
    // This function sets up a LiveData observer to listen for changes in the reminder data.
    fun observeReminders() {

        reminderViewModel.getAllReminders().observe(requireActivity()) { list ->

            updateReminderList(list)

        }
    }

    /* scheduleReminder() */
    // In this function Schedules a new reminder based on user-entered or default values, sets an alarm
    // if reminder notifications are enabled, and saves it to the database.
    fun scheduleReminder() {
        binding.editText.hideKeyboard()

        backGroundScope.launch {

            val alarmHandler = AlarmHandler(context)

            val dateCalendar = Calendar.getInstance()
            val alarmCalendar = Calendar.getInstance()
            val dateFormat = SimpleDateFormat("yyyy-MM-dd")
            var sDate: String

            // If in case date is 'Today' to 'tomorrow' string is changed to Date format.
            if (selectedDate == "Today") {
                // LocalDate.toString() gives ISO "yyyy-MM-dd", the same pattern dateFormat
                // parses, so all three branches end in one format.
                sDate = LocalDate.now().toString()
            } else if (selectedDate == "Tomorrow") {
                sDate = LocalDate.now().plusDays(1).toString()
            } else {
                // The label is matched against the same formatter the picker uses, so the year
                // and the device locale both carry over.
                val formatterLls = DateTimeFormatter.ofPattern("E, d MMM")
                sDate = (0..365L).map { LocalDate.now().plusDays(it) }
                    .first { it.format(formatterLls) == selectedDate }.toString()
            }
            // The date is parsed into one Calendar and only its year, month and day are copied, so
            // the time fields come solely from the pickers.
            dateCalendar.time = dateFormat.parse(sDate)

            // The month comes straight from Calendar and is 0-based on both sides, so no
            // adjustment is needed. Seconds are forced to 0. For "Tomorrow", 9 and 30, the alarm
            // is set for 09:30:00 the next day.
            alarmCalendar.set(
                dateCalendar.get(Calendar.YEAR),
                dateCalendar.get(Calendar.MONTH),
                dateCalendar.get(Calendar.DATE),
                selectedHour.toInt(),
                selectedMinute.toInt(),
                0
            )

            // An empty text field is stored and alarmed as "No title" rather than an empty title.
            if (binding.editText.text.isEmpty()) {
                // The preference defaults to true, so a missing key still creates an alarm. Both
                // branches insert the same reminder; only the alarm depends on this flag.
                if (callerPreference.getBooleanData("isNotificationForReminder", true)) {
                    alarmHandler.createAlarm(
                        alarmCalendar,
                        "No title"
                    )

                    val reminder = Reminder(
                        "No title",
                        selectedHour.toInt(),
                        selectedMinute.toInt(),
                        selectedColor,
                        selectedDate
                    )
                    reminderViewModel.insert(reminder)
                } else {
                    val reminder = Reminder(
                        "No title",
                        selectedHour.toInt(),
                        selectedMinute.toInt(),
                        selectedColor,
                        selectedDate
                    )
                    reminderViewModel.insert(reminder)
                }
            } else {
                if (callerPreference.getBooleanData("isNotificationForReminder", true)) {
                    alarmHandler.createAlarm(
                        alarmCalendar,
                        binding.editText.text.toString()
                    )

                    val reminder =
                        Reminder(
                            binding.editText.text.toString(),
                            selectedHour.toInt(),
                            selectedMinute.toInt(),
                            selectedColor,
                            selectedDate
                        )

                    reminderViewModel.insert(reminder)

                } else {
                    val reminder = Reminder(
                        binding.editText.text.toString(),
                        selectedHour.toInt(),
                        selectedMinute.toInt(),
                        selectedColor,
                        selectedDate
                    )
                    reminderViewModel.insert(reminder)
                }
            }


            binding.editText.setText("")
            // Clearing the field and restoring the hint readies the panel for the next reminder.
            binding.editText.hint = resources.getString(R.string.caller_remind_me_about)
        }
        observeReminders()

    }

    /* setupRecyclerViews() */
    // In this function RecyclerViews for displaying reminders and color options by configuring layout
    // managers and adapters.
    fun setupRecyclerViews() {
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.setHasFixedSize(true)
        reminderListAdapter = ReminderListAdapter(
            requireActivity(), reminderViewModel
        )
        binding.recyclerView.adapter = reminderListAdapter

        binding.mRVColor.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.mRVColor.setHasFixedSize(true)
        colorListAdapter = ColorListAdapter(
            requireActivity()
        ) { color ->
            selectedColor = color.color
        }
        binding.mRVColor.adapter = colorListAdapter
    }

    /* setupDatePicker */
    // In this function configures the date picker with the next 365 days, labelling "Today"
    // and "Tomorrow" and handles user selection.
    fun setupDatePicker() {
        val formatterLls = DateTimeFormatter.ofPattern("E, d MMM")
        val today = LocalDate.now()
        val tomorrow: LocalDate = today.plusDays(1)
        val dates = ArrayList<String>()
        // add 365 days to the list
        for (i in 0..364) {
            val day = today.plusDays(i.toLong())
            val dayAsString: String = day.format(formatterLls)

            when {
                // Only i = 0 and i = 1 can match here. "Today" and "Tomorrow" must stay identical
                // to the strings checked in onSaveClicked and scheduleReminder.
                areEqualNullable(day, today) -> dates.add("Today")
                areEqualNullable(day, tomorrow) -> dates.add("Tomorrow")
                else -> dates.add(dayAsString)
            }
        }
        binding.datePicker.setData(dates)

        binding.datePicker.setOnItemSelectedListener{ picker, data, position ->
            onDateSelected(picker, data, position)
        }
    }

    /* setupHourPicker */
    // In this function Configures the hour picker with values from 0 to 23 and handles user selection.
    fun setupHourPicker() {
        // Setting input values on hour picker
        val hourData = ArrayList<String>()
        // 24 values "0" to "23", matching Calendar.HOUR_OF_DAY in onSaveClicked.
        for (i in 0..23) {
            hourData.add("$i")
        }
        binding.hourPicker.data = hourData

        binding.hourPicker.setOnItemSelectedListener{ picker, data, position ->
            onHourSelected(picker, data, position)
        }
    }

    /* setupMinutePicker() */
    // This function configures the minute picker with the values from 0 to 58min, repeated once per hour
    // of the day, and handles user selection.
    fun setupMinutePicker() {
    // Setting input values on minute picker
    val minuteData = ArrayList<String>()
    var hour = 0
    var minute = 0
    // Steps of 2 from 0 to 58 give 30 values. The counter wraps at 60 and bumps hour, so the list
    // repeats 24 times for 720 entries in all.
    while (hour < 24) {
        minuteData.add("${minute}")
        minute += 2
        if (minute == 60) {
            hour++
            minute = 0
        }
    }
    binding.minutesPicker.data = minuteData

    binding.minutesPicker.setOnItemSelectedListener{ picker, data, position ->
        onMinuteSelected(picker, data, position)
    }
}

    /* areEqualNullable(obj1: T?, obj2: T?) */
    // In this function checks if two objects are equal, considering null values.
    // Returns true if both are null or if their values are the same, otherwise false.
    fun <T> areEqualNullable(obj1: T?, obj2: T?): Boolean {
        // A null obj1 is equal only to a null obj2. Otherwise equals() decides, so (null, null)
        // gives true and (x, null) gives false.
        return obj1?.let { obj1 == obj2 } ?: (obj2 == null)
    }

    /* onCreateView() */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTwoBinding.inflate(inflater, container, false)

        callerPreference = CallerPreference(requireContext())
        // The view model must be set before setupRecyclerViews, because ReminderListAdapter takes
        // it in its constructor.
        reminderViewModel = ViewModelProviders.of(this)[ReminderViewModel::class.java]

        // The adapters must exist before observeReminders and populateColors submit lists to them,
        // or the lateinit fields throw.
        setupRecyclerViews()
        observeReminders()
        populateColors()
        setupDatePicker()
        setupHourPicker()
        setupMinutePicker()


        // The panel starts closed, with the list and add button visible.
        binding.mBAddCaller.setVisibility(View.VISIBLE)
        binding.recyclerView.setVisibility(View.VISIBLE)
        binding.mCLAddData.setVisibility(View.GONE)

        binding.mBAddCaller.setOnClickListener(this::showAddPanel)
        binding.mTVCancel.setOnClickListener(this::hideAddPanel)
        binding.mTVSave.setOnClickListener(this::onSaveClicked)

        return binding.root
    }

    /* onResume() */
    // This function ensures the applyPickerColors() is called whenever this Fragment is resumed.
    override fun onResume() {
        super.onResume()

        // Runs on every resume, not just once, so the resource colors are reapplied each time the
        // fragment returns.
        applyPickerColors()
    }
}
