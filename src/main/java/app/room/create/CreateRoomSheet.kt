/*
 * Builds a CustomRoom from a bottom-sheet form and passes it on when the user taps Done. onCreate
 * sets the sheet style and a default member limit, and onCreateView inflates the layout.
 * onViewCreated then starts the topic fetch, fills the topic spinner from the view model's topics,
 * and attaches listeners that write each choice into room and refresh the labels held in binding.
 * onStart resizes the sheet only after the view has been laid out. The Done button shows a toast
 * and then hands this fragment to CreateRoomSheetClickListener.
 */
package app.room.create

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.tortator.ourtalk.R
import com.tortator.ourtalk.model.CustomRoom
import com.tortator.ourtalk.view.live.LiveViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.base.FragmentCreateCustomRoomBottomSheetBinding
import app.live.fetchTopic
import app.profile.TopicAdapter
import kotlinx.coroutines.launch

/**
 * Bottom sheet for creating a custom room.
 */
class CreateRoomSheet : HiltBottomSheetDialogFragment() {
    /**
     * Set in onViewCreated; the listeners below update its labels.
     */
    private var binding: FragmentCreateCustomRoomBottomSheetBinding? = null
    /**
     * Scoped to the host activity, so the same LiveViewModel instance is shared with the activity
     * and outlives this sheet.
     */
    val viewModel: LiveViewModel by activityViewModels()
    @JvmField val room = CustomRoom()

    /** The topic spinner's adapter, set by TopicObserver. */
    @JvmField var adapter: TopicAdapter? = null

    /**
     * Looks the view up on every call and returns null when the fragment has no view.
     */
    fun findViewCached(id: Int): View? = view?.findViewById(id)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            // The !! throws if the dialog has no design_bottom_sheet view; WRAP_CONTENT lets the
            // sheet take the height of its content.
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)!!
            bottomSheet.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

            view?.let { view ->
                view.post {
                    // The casts assume the view sits directly inside a CoordinatorLayout child and
                    // throw otherwise.
                    val parent = view.parent as View
                    val params = parent.layoutParams as CoordinatorLayout.LayoutParams
                    val bottomSheetBehavior = params.behavior as BottomSheetBehavior<*>?
                    if (bottomSheetBehavior != null) {
                        // A peek height equal to the full content height makes the sheet open
                        // showing all of the form.
                        bottomSheetBehavior.peekHeight = view.measuredHeight

                        (bottomSheet.parent as View).setBackgroundColor(Color.TRANSPARENT)
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding holds the character-count and max-member labels that the listeners below
        // update.
        binding = FragmentCreateCustomRoomBottomSheetBinding(view, view.findViewById(R.id.charCount), view.findViewById(R.id.tvMaxMember))
        // Launched in the view model's scope, so closing the sheet does not cancel the fetch; the
        // result arrives through viewModel.topics.
        viewModel.viewModelScope.launch { fetchTopic(viewModel) }
        viewModel.topics.observe(viewLifecycleOwner, Observer { items ->
            if (items != null && items.isNotEmpty()) {
                val adapter =
                    TopicAdapter(
                        requireContext(),
                        items
                    )
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

                requireView().findViewById<Spinner?>(R.id.spTopic)?.adapter = adapter
                // Set default selection
                requireView().findViewById<Spinner?>(R.id.spTopic)
                    ?.setSelection(0)
            }
        })

        requireView().findViewById<RadioButton>(R.id.radioNotify)!!
            .setOnCheckedChangeListener(NotifyCheckListener(this))

        requireView().findViewById<Spinner?>(R.id.spTopic)?.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // If parent is null, the safe call yields null and toString() stores the text
                    // "null".
                    room.roomTopic = parent?.selectedItem.toString()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // Do nothing.
                }
            }

        requireView().findViewById<SeekBar>(R.id.sbMaxMember)!!
            .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // fromUser is ignored, so progress changes made in code are stored as well;
                    // dragging to 8 sets maxMember to 8 and the label to "8".
                    room.maxMember = progress
                    binding?.tvMaxMember?.text = room.maxMember.toString()
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    // Do nothing.
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    // Do nothing.
                }
            })

        requireView().findViewById<EditText>(R.id.edtDes)!!
            .addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        charSequence: CharSequence?,
                        start: Int, count: Int,
                        after: Int
                    ) {
                        // Do nothing.
                    }

                    override fun onTextChanged(
                        charSequence: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        // Do nothing.
                    }

                    @SuppressLint("SetTextI18n")
                    override fun afterTextChanged(editable: Editable?) {
                        // Rebuilt after every edit; for example, 42 characters show "42 / 100".
                        binding?.charCount?.text =
                            editable?.length.toString() + " / 100"
                    }
                })

        // A second watcher on the same field; both run on every edit, in the order they were
        // added.
        requireView().findViewById<EditText>(R.id.edtDes)!!.addTextChangedListener(RoomDescriptionWatcher(this))

        requireView().findViewById<Button>(R.id.btnDone)!!.setOnClickListener {
            Toast.makeText(
                requireContext(),
                "Created a new room, wait to be redirected....",
                Toast.LENGTH_SHORT
            ).show()
            // The toast appears before the listener runs, whatever the listener's outcome.
            CreateRoomSheetClickListener(0, this).onClick(it)
        }

        // A tap on the outer layout closes the sheet.
        requireView().findViewById<LinearLayout>(R.id.mainView)!!.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be called here, before the dialog is created, for the theme to take effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        room.maxMember = 5 // Default max member. The user can change this value.
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ):
            View? {
        // attachToRoot is false because the dialog attaches the view itself.
        return inflater.inflate(
            R.layout.fragment_create_custom_room_bottom_sheet,
            container, false
        )
    }
}
