package app.note.coroutine;

import ajl.com.domain.entities.NoteDisplayEntity;
import ajl.com.domain.entities.NoteFolderDisplayEntity;

import java.util.List;

/**
 * Holds the repository and the LiveData for notes and folders.
 */
public final class NotesViewModel extends j.q.z {
    public final NotesRepository repository;
    public j.q.q_2<List<NoteDisplayEntity>> notesLiveData;
    public j.q.q_2<List<NoteFolderDisplayEntity>> foldersLiveData;

    /**
     * Both LiveData fields are created here, so they are non-null as soon as the model exists.
     */
    public NotesViewModel(final NotesRepository repository) {
        this.notesLiveData = new j.q.q_2<>();
        this.foldersLiveData = new j.q.q_2<>();
        this.repository = repository;
    }
}
