package unnamed;

import android.content.Context;

/**
 * A page's presenter: talks to its view until the page is destroyed.
 */
public abstract class BasePresenter<V> {

    protected Context mContext;
    protected V mView;
    /**
     * Subclasses set this in destroy. Callbacks check it before using mView.
     */
    protected boolean isDestory;

    public BasePresenter(Context context, V view) {
        mContext = context;
        mView = view;
    }

    public abstract void resume();

    public abstract void pause();

    public abstract void destroy();
}
