package app.verse.repository

import app.bible.dao.VerseDao

/**
 * Holds the DAO that the verse coroutines query.
 */
class VerseRepository(val verseDao: VerseDao)
