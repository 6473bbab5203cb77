/*
 * A full-screen dialog fragment where the user types text and picks its color, then both are
 * passed to a listener when Done is tapped. The companion show methods put the starting text and
 * color into the arguments bundle. onViewCreated reads them back into the edit field and
 * selectedColor. The color picker list and the color wheel both write selectedColor and recolor
 * the text at once, so whichever was used last is the color reported. onStart stretches the dialog
 * window to its parent's size and clears the window background.
 */
package app.textdialog

import ajl.com.afrikaans.R
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ids.ViewIds
import com.apandroid.colorwheel.ColorWheel

class AddTextDialog : DialogFragment() {
    private var inputMethodManager: InputMethodManager? = null

    /**
     * Set by the caller after showing the dialog. It is notified once per Done tap, and only when
     * the text is not empty.
     */
    var listener: OnTextAddedListener? = null
    /**
     * This is the color passed to onTextAdded. It starts from the arguments and is then
     * overwritten by the picker list or the color wheel.
     */
    private var selectedColor: Int = 0

    interface OnTextAddedListener {
        fun onTextAdded(text: String, color: Int)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Kept so the Done handler can hide the soft keyboard before the dialog closes.
        inputMethodManager = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val rvColorPicker = view.findViewById<RecyclerView>(R.id.add_text_color_picker_recycler_view)
        rvColorPicker.layoutManager = LinearLayoutManager(activity,
                LinearLayoutManager.HORIZONTAL, false)
        rvColorPicker.setHasFixedSize(true)
        val colorPickerAdapter = ColorPickerAdapter(activity!!)
        colorPickerAdapter.onColorSelectedListener =
                object : ColorPickerAdapter.OnColorSelectedListener {
                    override fun onColorSelected(color: Int) {
                        selectedColor = color
                        view!!.findViewById<EditText>(ViewIds.add_text_edit_text).setTextColor(color)
                    }
                }
        rvColorPicker.adapter = colorPickerAdapter

        // Needs arguments to be set. Both companion show methods set them before showing the
        // dialog.
        view!!.findViewById<EditText>(ViewIds.add_text_edit_text).setText(arguments!!.getString(EXTRA_INPUT_TEXT))
        selectedColor = arguments!!.getInt(EXTRA_COLOR_CODE)
        view.findViewById<EditText>(ViewIds.add_text_edit_text).setTextColor(selectedColor)

        view.findViewById<TextView>(ViewIds.add_text_done_tv).setOnClickListener { view1 ->
            inputMethodManager!!.hideSoftInputFromWindow(view1.windowToken, 0)
            dismiss()
            val addTextEditText = view!!.findViewById<EditText>(ViewIds.add_text_edit_text)
            val inputText = addTextEditText.text.toString()
            // Empty input is dropped without notice: the dialog still closes, but the listener is
            // not called.
            if (!TextUtils.isEmpty(inputText)) {
                if (listener != null)
                    listener!!.onTextAdded(inputText, selectedColor)
            }
        }

        val colorWheel = view.findViewById<ColorWheel>(ViewIds.colorWheel)
        colorWheel.setColorChangeListener { color ->
            selectedColor = color
            view!!.findViewById<EditText>(ViewIds.add_text_edit_text).setTextColor(color)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.add_text_dialog, container, false)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            // MATCH_PARENT in both directions, together with the transparent background below,
            // makes the dialog cover the whole window without the default dialog backdrop.
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            dialog.window!!.setLayout(width, height)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    companion object {

        /**
         * The tag under which both show methods add the dialog to the activity's fragment manager.
         */
        val TAG = AddTextDialog::class.java!!.getSimpleName()
        private const val EXTRA_INPUT_TEXT = "extra_input_text"
        private const val EXTRA_COLOR_CODE = "extra_color_code"


        /**
         * Opens an empty editor whose text starts in the white color resource. It returns the
         * dialog so the caller can attach a listener.
         */
        fun showDefault(activity: AppCompatActivity): AddTextDialog {
            val color = ContextCompat.getColor(activity, R.color.white)
            val bundle = Bundle()
            bundle.putString(EXTRA_INPUT_TEXT, "")
            bundle.putInt(EXTRA_COLOR_CODE, color)
            val addTextDialog = AddTextDialog()
            addTextDialog.arguments = bundle
            addTextDialog.show(activity.supportFragmentManager, TAG)
            return addTextDialog
        }

        /**
         * Opens the editor already filled in, so existing text can be edited along with its
         * current color.
         */
        fun showWithText(activity: AppCompatActivity, inputText: String, colorCode: Int): AddTextDialog {
            val bundle = Bundle()
            bundle.putString(EXTRA_INPUT_TEXT, inputText)
            bundle.putInt(EXTRA_COLOR_CODE, colorCode)
            val addTextDialog = AddTextDialog()
            addTextDialog.arguments = bundle
            addTextDialog.show(activity.supportFragmentManager, TAG)
            return addTextDialog
        }
    }
}
