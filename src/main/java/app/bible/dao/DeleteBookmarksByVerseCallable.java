package app.bible.dao;

import java.util.concurrent.Callable;

public class DeleteBookmarksByVerseCallable implements Callable {
    public final int verseId;
    public final BookmarkDaoImpl2 dao;

    public DeleteBookmarksByVerseCallable(BookmarkDaoImpl2 bookmarkDaoImpl, int i) {
        this.dao = bookmarkDaoImpl;
        this.verseId = i;
    }

    @Override
    public Object call() {
        j.x.a.f.f acquire = this.dao.deleteBookmarksByVerseQuery.a();
        // Binding happens before c(). If it throws, neither g() nor the release in finally runs.
        acquire.f.bindLong(1, (long) this.verseId);
        this.dao.database.c();
        try {
            acquire.a();
            // l() runs only after acquire.a() returns. A failed delete skips it, but g() still
            // runs.
            this.dao.database.l();
            return n.l_2.a;
        } finally {
            this.dao.database.g();
            // Hand the shared statement back if it is the one just used.
            j.v.o_2 query = this.dao.deleteBookmarksByVerseQuery;
            if (acquire == query.c) {
                query.a.set(false);
            }
        }
    }
}
