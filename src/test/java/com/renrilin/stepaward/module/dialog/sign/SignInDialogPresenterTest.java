package com.renrilin.stepaward.module.dialog.sign;

import static org.junit.Assert.*;

import com.renrilin.stepaward.TestHost;
import com.renrilin.stepaward.TestStepAwardApplication;
import com.xm.ark.base.net.ICommonRequestListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * The test acts as the view. Every callback appends a marker to seen, so assertions check both
 * which events arrived and in what order.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInDialogPresenterTest implements ISignInView {
    private final List<Object> seen = new ArrayList<>();
    /**
     * JUnit creates a new instance for each test, so each test gets a new presenter and an empty
     * seen list.
     */
    private final SignInDialogPresenter presenter = new SignInDialogPresenter(RuntimeEnvironment.getApplication(), this);

    public void signInData(SignInBean b) { seen.add(b); }
    public void signInDataFail() { seen.add("infoFail"); }
    public void doubleSuccess() { seen.add("double"); }
    public void doubleFail() { seen.add("doubleFail"); }
    public void setCloseIcon(boolean show) { seen.add("close=" + show); }

    @Subscribe
    public void onBus(SignInBean b) { seen.add("bus"); }

    @After
    public void unregister() { EventBus.getDefault().unregister(this); }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private Object call(Consumer<ICommonRequestListener> request) {
        Object[] out = new Object[1];
        request.accept(new ICommonRequestListener() {
            public void onSuccess(Object t) { out[0] = t; }
            public void onFail(String msg) { out[0] = "fail:" + msg; }
        });
        TestHost.awaitMain(() -> out[0] != null);
        return out[0];
    }

    /**
     * Waits until event number n exists and returns it. Indices count view callbacks and bus
     * events together, in arrival order.
     */
    private Object await(int n) {
        TestHost.awaitMain(() -> seen.size() > n);
        return seen.get(n);
    }

    @Test // today's sign-in pays coins and refreshes the info on EventBus and the view; a second one the same day fails
    public void signInOnceADay() throws Exception {
        EventBus.getDefault().register(this);
        SignInResultBean r = (SignInResultBean) call(l -> presenter.postSignIn(1, l));
        assertEquals(100, r.getCoin());
        assertEquals(1, r.getSignCount());
        // The nested info is filled in before the result is serialised. writeObject throws
        // NotSerializableException if any reachable field is not Serializable.
        r.setStepSignInInfo(new SignInResultBean.StepSignInInfoBean());
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(r);
        // The EventBus post arrives before the view's refreshed info.
        assertEquals("bus", await(0));
        SignInBean info = (SignInBean) await(1);
        assertTrue(info.isTodaySigned());
        assertEquals(1, info.getSignCount());
        assertEquals(100, info.getCoin());
        // The second call is made the same day, so the server refuses it.
        assertEquals("fail:already signed in today", call(l -> presenter.postSignIn(2, l)));
    }

    @Test // doubling fails before today's sign-in and succeeds after it
    public void doubleNeedsSignIn() {
        presenter.loadDoubleAwardInfo();
        assertEquals("doubleFail", await(0));
        call(l -> presenter.postSignIn(1, l));
        // Index 1 is the view update that follows the sign-in; index 0 was the earlier doubleFail.
        await(1);
        presenter.loadDoubleAwardInfo();
        assertEquals("double", await(2));
    }

    @Test // a red packet opens once
    public void redPacketOpensOnce() {
        RedPacketRewardBean r = (RedPacketRewardBean) call(l -> presenter.openRedPacketReward(3, l));
        // On a fresh server, packet 3 pays 1300, and the reward and the coin total are equal.
        assertEquals(1300, r.getRewardCoid());
        assertEquals(1300, r.getCoin());
        assertEquals("fail:red packet already opened", call(l -> presenter.openRedPacketReward(3, l)));
    }

    @Test // the server's close-icon setting reaches the view; a dead server reaches signInDataFail
    public void closeIconAndServerDown() {
        TestStepAwardApplication.server.setCloseIcon(false);
        presenter.reqCloseIconAb();
        assertEquals("close=false", await(0));
        // Stopping the server mid-test makes the next request fail to connect.
        TestStepAwardApplication.server.stop();
        presenter.loadSignInInfo();
        assertEquals("infoFail", await(1));
    }

    @Test // the first-sign-in flag starts set and clears for good
    public void firstSignInFlagFlipsOnce() {
        assertTrue(presenter.isFirstSignIn());
        presenter.setFirstSignIn();
        // A second presenter, built without a view, reads the flag back from storage, which shows
        // it was persisted.
        assertFalse(new SignInDialogPresenter(RuntimeEnvironment.getApplication()).isFirstSignIn());
    }
}
