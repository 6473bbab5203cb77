/*
 * Holds the notes repository and two LiveData holders, one for notes and one for note folders,
 * both starting with no value until something posts to them.
 */
package app.note.coroutine;

import ajl.com.domain.entities.NoteDisplayEntity;
import ajl.com.domain.entities.NoteFolderDisplayEntity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

public final class NotesViewModel extends ViewModel {
    public final NotesRepository repository;
    public MutableLiveData<List<NoteDisplayEntity>> notesLiveData;
    public MutableLiveData<List<NoteFolderDisplayEntity>> foldersLiveData;

    public NotesViewModel(final NotesRepository repository) {
        this.notesLiveData = new MutableLiveData<>();
        this.foldersLiveData = new MutableLiveData<>();
        this.repository = repository;
    }
}
