package unnamed;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The main module's service, found through ARouter: creates the launch activity.
 */
public interface IModuleMainService extends IProvider {

    /**
     * As an IProvider, ARouter finds it by route and calls its init(Context) before first use.
     */
    AppCompatActivity createLaunchActivity();
}
