package caltalin.ron.com.caltalin;

import android.content.Context;

/**
 * Image loader that LazyAdapter creates with the application context. The adapter sets its icons
 * itself, so nothing more is called on it and it keeps nothing.
 */
public class ImageLoader {

    /**
     * The context is not stored, so the loader keeps no reference to it.
     */
    public ImageLoader(Context context) {
    }
}
