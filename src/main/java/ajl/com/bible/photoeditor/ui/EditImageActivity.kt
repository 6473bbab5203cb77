/*
 * Builds an image editor whose texts are plain TextViews stacked in one vertical LinearLayout,
 * added as a child of the PhotoEditorView. onCreate must create that layer before any text is
 * added, because addText appends to it. addText is used for the intent's verse and for the
 * add-text dialog. Each added TextView keeps its own click listener, which reopens the dialog with
 * its current text and color and writes the result back into that same view. The Filter menu item
 * hands the chosen PhotoFilter to the PhotoEditorView.
 */
package ajl.com.bible.photoeditor.ui

import ajl.com.afrikaans.R
import ajl.com.bible.photoeditor.core.PhotoEditorView
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.bible.ui.base.BaseActivity
import app.bible.ui.editor.photo.PhotoFilter
import app.ids.ViewIds
import app.textdialog.AddTextDialog

/**
 * Puts the verse given in Intent.EXTRA_TEXT on an image; the add-text dialog adds more text, and a
 * tap on a text reopens the dialog to edit it. The Filter item puts a PhotoFilter over the image.
 */
class EditImageActivity : BaseActivity() {
    lateinit var photoEditorView: PhotoEditorView
    private lateinit var textLayer: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_image)
        photoEditorView = findViewById(ViewIds.photoEditorView)
        // The texts sit in one column over the image area, above the filter and brush layers.
        textLayer = LinearLayout(this)
        textLayer.orientation = LinearLayout.VERTICAL
        textLayer.gravity = Gravity.CENTER
        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Aligning both the top and the bottom to the source image makes the layer exactly as tall
        // as the image, so the centered gravity puts the column in the middle of the image rather
        // than the middle of the whole editor.
        params.addRule(RelativeLayout.ALIGN_TOP, photoEditorView.source.id)
        params.addRule(RelativeLayout.ALIGN_BOTTOM, photoEditorView.source.id)
        photoEditorView.addView(textLayer, params)

        // The incoming verse starts in white. Without EXTRA_TEXT the image starts with no text.
        intent.getStringExtra(Intent.EXTRA_TEXT)?.let { addText(it, ContextCompat.getColor(this, R.color.white)) }
        findViewById<View>(ViewIds.imgText).setOnClickListener {
            AddTextDialog.showDefault(this).listener = object : AddTextDialog.OnTextAddedListener {
                override fun onTextAdded(text: String, color: Int) {
                    addText(text, color)
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_edit_image, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != ViewIds.action_filter) {
            return super.onOptionsItemSelected(item)
        }
        // values() gives the enum in declaration order, and the list rows are built from the same
        // array, so the row index which picks the matching filter; row 0 is the first declared
        // PhotoFilter.
        val filters = PhotoFilter.values()
        AlertDialog.Builder(this)
            .setTitle(R.string.label_filter)
            .setItems(filters.map { it.name }.toTypedArray()) { dialog, which ->
                dialog.dismiss()
                photoEditorView.setFilterEffect(filters[which])
            }
            .show()
        return true
    }

    private fun addText(text: String, color: Int) {
        val textView = TextView(this)
        textView.text = text
        textView.setTextColor(color)
        textView.gravity = Gravity.CENTER
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        // The text size is in sp, but setPadding takes raw pixels, so the padding does not scale
        // with the font.
        textView.setPadding(16, 8, 16, 8)
        textView.setOnClickListener {
            // The dialog is seeded from what the view shows now, so a second edit starts from the
            // result of the first.
            AddTextDialog.showWithText(this, textView.text.toString(), textView.currentTextColor).listener =
                    object : AddTextDialog.OnTextAddedListener {
                        override fun onTextAdded(text: String, color: Int) {
                            textView.text = text
                            textView.setTextColor(color)
                        }
                    }
        }
        textLayer.addView(textView)
    }
}
