package app.verse.factory;

import k.d.b.d.a.i.r_2;

public final class NoOpCompleteListener<ResultT> implements k.d.b.d.a.i.a<Void> {
    /**
     * One shared instance; a ignores the task it receives.
     */
    public static final NoOpCompleteListener NO_OP = new NoOpCompleteListener<>();

    @Override
    public final void a(r_2<Void> task) {
    }
}
