package app.verse.factory;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

public final class NoOpCompleteListener<ResultT> implements OnCompleteListener<Void> {
    /**
     * One shared instance; onComplete ignores the task it receives.
     */
    public static final NoOpCompleteListener NO_OP = new NoOpCompleteListener<>();

    @Override
    public final void onComplete(Task<Void> task) {
    }
}
