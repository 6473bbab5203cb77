/*
 * Palette adapter for the add-text dialog: one swatch for each of eight fixed colours, in list
 * order. Each bind paints the swatch and sets a click that passes that colour to
 * onColorSelectedListener if one is set.
 */
package app.textdialog

import ajl.com.afrikaans.R
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ids.ViewIds

/**
 * The text colour palette of the add-text dialog: one swatch a colour; a tap hands its colour to
 * onColorSelectedListener.
 */
class ColorPickerAdapter(private val context: Context) : RecyclerView.Adapter<ColorPickerAdapter.ViewHolder>() {
    /**
     * The order here is the order on screen, and getItemCount is this list's size, 8.
     */
    private val colorPickerColors = listOf(Color.WHITE, Color.BLACK, Color.RED, Color.YELLOW,
            Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA)

    /**
     * May stay null. Taps then do nothing.
     */
    var onColorSelectedListener: OnColorSelectedListener? = null

    interface OnColorSelectedListener {
        fun onColorSelected(color: Int)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val colorPickerView: View = itemView.findViewById(ViewIds.color_picker_view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(LayoutInflater.from(context).inflate(R.layout.color_picker_item_list, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val color = colorPickerColors[position]
        holder.colorPickerView.setBackgroundColor(color)
        // The colour is captured at bind time, so a recycled swatch reports its current colour.
        // The listener itself is read at tap time.
        holder.itemView.setOnClickListener { onColorSelectedListener?.onColorSelected(color) }
    }

    override fun getItemCount(): Int = colorPickerColors.size
}
