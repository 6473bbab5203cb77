/*
 * Shows bookmarked verses in a RecyclerView, one card per BookmarkDisplayEntity.
 * onCreateViewHolder gives each BookmarkViewHolder the adapter's language. onBindViewHolder passes
 * bind the entity at that position, the click callback and the optional delete listener. bind
 * fills in the verse and its reference in the chosen language and formats the time the bookmark
 * was added. It then sets a BookmarkClickHandler on the card, which reports the entity, and a
 * BookmarkDeleteClickListener on the delete icon, which reports the entity and the row's current
 * position.
 */
package app.bible.ui.bookmark;

import ajl.com.afrikaans.R;
import ajl.com.domain.entities.BookmarkDisplayEntity;

import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ids.ViewIds;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class BookmarkAdapter extends RecyclerView.Adapter<BookmarkAdapter.BookmarkViewHolder> {
    /**
     * Read by index in onBindViewHolder and sized by getItemCount, so both methods must see the
     * same list.
     */
    public List<BookmarkDisplayEntity> bookmarks;
    public final Function1<BookmarkDisplayEntity, Unit> clickListener;
    public final String language;
    /**
     * Optional delete callback, null until assigned. It is read at bind time, so rows bound before
     * it is set get a null listener, and their delete icon does nothing.
     */
    public BookmarkClickListener listener;

    /**
     * Receives the bookmark and its adapter position when a row's delete icon is tapped.
     */
    public interface BookmarkClickListener {
        void onItemClick(BookmarkDisplayEntity bookmarkDisplayEntity, int i);
    }

    public BookmarkViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflateLayout = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_bookmark_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflateLayout, "view");
        Object sContext = new BookmarkViewHolder(inflateLayout, language);
        return (BookmarkViewHolder) sContext;
    }

    public BookmarkAdapter(String str, Function1<? super BookmarkDisplayEntity, Unit> function1) {
        Intrinsics.checkNotNullParameter(str, "language");
        Intrinsics.checkNotNullParameter(function1, "clickListener");
        this.language = str;
        this.clickListener = (Function1<BookmarkDisplayEntity, Unit>) function1;
        this.bookmarks = new ArrayList();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(BookmarkViewHolder bookmarkViewHolder, int i) {
        Intrinsics.checkNotNullParameter(bookmarkViewHolder, "holder");
        bookmarkViewHolder.bind(this.bookmarks.get(i), this.clickListener, this.listener);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.bookmarks.size();
    }

    public static final class BookmarkViewHolder extends RecyclerView.ViewHolder {
        public final String language;

        public final void bind(BookmarkDisplayEntity bookmarkDisplayEntity, Function1<? super BookmarkDisplayEntity, Unit> function1, BookmarkClickListener bookmarkClickListener) {
            Intrinsics.checkNotNullParameter(bookmarkDisplayEntity, "bookmarkDisplayEntity");
            Intrinsics.checkNotNullParameter(function1, "clickListener");
            View view = this.itemView;
            // The language must match exactly. "English" shows getVerseEn with a reference built
            // from the English book name, and "Afrikaans" shows getVerse with a reference built
            // from getBook. Any other value leaves both text views as they were.
            if (Intrinsics.areEqual(this.language, "English")) {
                TextView textView = (MaterialTextView) view.findViewById(ViewIds.verse);
                Intrinsics.checkNotNullExpressionValue(textView, "verse");
                textView.setText(bookmarkDisplayEntity.getVerseEn());
                TextView textView2 = (MaterialTextView) view.findViewById(ViewIds.author);
                Intrinsics.checkNotNullExpressionValue(textView2, "author");
                // The reference is the book, a space, the chapter, a colon and the verse number;
                // for example, book "Genesis", chapter 1 and verse 3 give "Genesis 1:3".
                StringBuilder sb = new StringBuilder();
                sb.append("");
                sb.append(bookmarkDisplayEntity.getBook_eng_name());
                sb.append(" ");
                sb.append(bookmarkDisplayEntity.getChapter());
                sb.append(':');
                sb.append(bookmarkDisplayEntity.getVerse_no());
                textView2.setText(sb.toString());
            } else if (Intrinsics.areEqual(this.language, "Afrikaans")) {
                TextView textView3 = (MaterialTextView) view.findViewById(ViewIds.author);
                Intrinsics.checkNotNullExpressionValue(textView3, "author");
                StringBuilder sb2 = new StringBuilder();
                sb2.append("");
                sb2.append(bookmarkDisplayEntity.getBook());
                sb2.append(" ");
                sb2.append(bookmarkDisplayEntity.getChapter());
                sb2.append(':');
                sb2.append(bookmarkDisplayEntity.getVerse_no());
                textView3.setText(sb2.toString());
                TextView textView4 = (MaterialTextView) view.findViewById(ViewIds.verse);
                Intrinsics.checkNotNullExpressionValue(textView4, "verse");
                textView4.setText(bookmarkDisplayEntity.getVerse());
            }
            TextView textView5 = (MaterialTextView) view.findViewById(ViewIds.folderName);
            Intrinsics.checkNotNullExpressionValue(textView5, "folderName");
            view.getContext();
            long addedon = bookmarkDisplayEntity.getAddedon();
            // The addedon value is read as epoch milliseconds into a Calendar in the device's
            // default time zone. It is then compared with a second Calendar holding the current
            // time.
            Calendar added = Calendar.getInstance();
            Intrinsics.checkNotNullExpressionValue(added, "Calendar.getInstance()");
            added.setTimeInMillis(addedon);
            Calendar now = Calendar.getInstance();
            Intrinsics.checkNotNullExpressionValue(now, "Calendar.getInstance()");
            // "Today"/"Yesterday" for recent entries, otherwise a full date
            boolean sameYear = now.get(Calendar.YEAR) == added.get(Calendar.YEAR);
            // A day-of-year difference only makes sense within one year, which is why every branch
            // below also checks sameYear. For example, added on day 120 and viewed on day 121 of
            // the same year gives 1.
            int dayDifference = now.get(Calendar.DAY_OF_YEAR) - added.get(Calendar.DAY_OF_YEAR);
            String str2;
            if (sameYear && dayDifference == 0) {
                str2 = new StringBuilder().append("Today ").append(DateFormat.format("h:mm aa", added)).toString();
            } else if (!sameYear || dayDifference != 1) {
                // Covers every other case: earlier days of the same year, future times (a negative
                // difference) and other years. Within the year the format is weekday, month name,
                // day and time. Otherwise it is month name, two-digit day, four-digit year and
                // time, so a bookmark from the last day of a year viewed on the first day of the
                // next gets a full date, not "Yesterday".
                str2 = DateFormat.format(sameYear ? "EEEE, MMMM d, h:mm aa" : "MMMM dd yyyy, h:mm aa", added).toString();
            } else {
                // Reached only when sameYear holds and the difference is exactly 1. "h:mm aa" is a
                // 12-hour time with an AM/PM marker.
                str2 = new StringBuilder().append("Yesterday ").append(DateFormat.format("h:mm aa", added)).toString();
            }
            textView5.setText(str2);
            ((MaterialCardView) view.findViewById(ViewIds.bookmarkCard)).setOnClickListener(new BookmarkClickHandler(this, bookmarkDisplayEntity, function1));
            // The card and the delete icon get new listeners on every bind, replacing those for
            // the entity this holder showed before.
            View view2 = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view2, "itemView");
            ((ImageView) view2.findViewById(ViewIds.ivDelete)).setOnClickListener(new BookmarkDeleteClickListener(this, bookmarkClickListener, bookmarkDisplayEntity));
        }

        public BookmarkViewHolder(View view, String str) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            Intrinsics.checkNotNullParameter(str, "language");
            this.language = str;
        }
    }
}
