package app.footnote;

import ajl.com.domain.entities.FootNoteDisplayEntity;

import j.q.q_2;
import j.q.z;

import java.util.List;

import n.p.b.j_2;

public final class FootNoteViewModel extends z {

    public final FootNoteRepository repository;
    /**
     * Created empty in the constructor. The field is public and not final, so callers can replace
     * it.
     */
    public q_2<List<FootNoteDisplayEntity>> footnotes;


    public FootNoteViewModel(FootNoteRepository repository) {
        j_2.e(repository, "repository");
        this.repository = repository;
        footnotes = new q_2<>();
    }
}
