/*
 * ViewModel that keeps a footnote repository and a LiveData list of footnotes for observers. The
 * LiveData starts with no value, so observers get nothing until a list is set.
 */
package app.footnote;

import ajl.com.domain.entities.FootNoteDisplayEntity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FootNoteViewModel extends ViewModel {

    public final FootNoteRepository repository;
    public MutableLiveData<List<FootNoteDisplayEntity>> footnotes;


    public FootNoteViewModel(FootNoteRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        footnotes = new MutableLiveData<>();
    }
}
