# Builds src/main/assets/bible.zip (one entry, bible.db): the shipped sample Bible at schema
# version 6, which AppDatabase.MIGRATION_6_7 upgrades on first open. Run: python3 make_bible_db.py
import os, sqlite3, tempfile, zipfile

HERE = os.path.dirname(os.path.abspath(__file__))
SCHEMA = """
CREATE TABLE books (_id INTEGER PRIMARY KEY, chapter_count INTEGER NOT NULL, book_cat TEXT, book_eng_name TEXT, book_mal_name TEXT, book_short_name TEXT);
CREATE TABLE book_chapter_dtls (_id INTEGER PRIMARY KEY, book_id INTEGER NOT NULL, chapter_no INTEGER NOT NULL, verse_count INTEGER NOT NULL);
CREATE TABLE verses (_id INTEGER PRIMARY KEY, testament TEXT, book TEXT, book_no INTEGER, chapter INTEGER, actual_chapter_no INTEGER, verse_no INTEGER, verse TEXT, heading TEXT, verse_en TEXT);
CREATE TABLE bookmarks (_id INTEGER PRIMARY KEY AUTOINCREMENT, verse_id INTEGER NOT NULL UNIQUE, addedon INTEGER, folder_id INTEGER NOT NULL DEFAULT 0);
CREATE TABLE bookmark_folder (id INTEGER PRIMARY KEY AUTOINCREMENT, foldername TEXT);
CREATE TABLE notes (_id INTEGER PRIMARY KEY AUTOINCREMENT, verse_id INTEGER NOT NULL, note TEXT, folder_id INTEGER NOT NULL DEFAULT 0);
CREATE TABLE notes_folder (id INTEGER PRIMARY KEY AUTOINCREMENT, foldername TEXT);
CREATE TABLE footnotes (_id INTEGER, testament TEXT, book_name TEXT, book_id INTEGER, chapter_no INTEGER, verse_number INTEGER, verse_id INTEGER, footnote TEXT);
CREATE TABLE tags (_id INTEGER PRIMARY KEY AUTOINCREMENT, color_tag INTEGER NOT NULL, verseid INTEGER NOT NULL UNIQUE);
CREATE TABLE search_history (_id INTEGER PRIMARY KEY AUTOINCREMENT, search_keyword TEXT, date INTEGER NOT NULL, result_count INTEGER NOT NULL);
CREATE TABLE verse_preference (id INTEGER PRIMARY KEY AUTOINCREMENT, book_id INTEGER NOT NULL UNIQUE);
"""
# (id, testament, English name, Afrikaans name, short name, chapters, verses per chapter)
BOOKS = [(1, "OLD", "Genesis", "Genesis", "Gen", 3, 3), (19, "OLD", "Psalms", "Psalms", "Ps", 3, 3),
         (34, "OLD", "Daniel", "Daniël", "Dan", 14, 2), (47, "NEW", "Matthew", "Matteus", "Mat", 3, 3),
         (50, "NEW", "John", "Johannes", "Joh", 3, 3)]
LINES = [("Dit is 'n voorbeeldvers vir die leser om mee te toets.", "This is a sample verse for the reader to test with."),
         ("Die oggend is helder en die pad is lank.", "The morning is bright and the road is long."),
         ("Vriendelike woorde maak 'n swaar hart ligter.", "Kind words make a heavy heart lighter."),
         ("Water loop af na die groen vallei.", "Water runs down to the green valley."),
         ("Hoop groei soos 'n klein saadjie in goeie grond.", "Hope grows like a small seed in good soil."),
         ("Die brood word onder vriende by die tafel gedeel.", "The bread is shared among friends at the table."),
         ("Sterre skyn oor die slapende dorp.", "Stars shine over the sleeping town.")]
# (book id, chapter, verse, footnote)
FOOTNOTES = [(1, 1, 2, "Voetnoot: 'n ander woord is hier ook moontlik."), (19, 2, 3, "Voetnoot: of 'die lied'."),
             (34, 2, 1, "Voetnoot: die naam beteken 'n regter."), (47, 3, 2, "Voetnoot: of 'die oop veld'."),
             (50, 1, 2, "Voetnoot: letterlik 'die woord'.")]

path = os.path.join(tempfile.mkdtemp(), "bible.db")
db = sqlite3.connect(path)
db.executescript(SCHEMA)
verse_ids, n = {}, 0
for book_id, testament, eng, afr, short, chapters, per in BOOKS:
    db.execute("INSERT INTO books VALUES (?,?,?,?,?,?)", (book_id, chapters, testament, eng, afr, short))
    db.execute("INSERT INTO verse_preference (book_id) VALUES (?)", (book_id,))
    for ch in range(1, chapters + 1):
        db.execute("INSERT INTO book_chapter_dtls (book_id, chapter_no, verse_count) VALUES (?,?,?)", (book_id, ch, per))
        for v in range(1, per + 1):
            af, en = LINES[n % len(LINES)]
            n += 1
            heading = "Opskrif: hoofstuk %d" % ch if v == 1 else ""
            cur = db.execute("INSERT INTO verses (testament, book, book_no, chapter, actual_chapter_no, verse_no, verse, heading, verse_en) VALUES (?,?,?,?,?,?,?,?,?)",
                             (testament, afr, book_id, ch, ch, v, af, heading, en))
            verse_ids[(book_id, ch, v)] = (cur.lastrowid, testament, afr)
for i, (book_id, ch, v, text) in enumerate(FOOTNOTES, 1):
    verse_id, testament, afr = verse_ids[(book_id, ch, v)]
    db.execute("INSERT INTO footnotes VALUES (?,?,?,?,?,?,?,?)", (i, testament, afr, book_id, ch, v, verse_id, text))
db.execute("PRAGMA user_version = 6")
db.commit()
db.close()
with zipfile.ZipFile(os.path.join(HERE, "..", "assets", "bible.zip"), "w", zipfile.ZIP_DEFLATED) as z:
    z.write(path, "bible.db")
