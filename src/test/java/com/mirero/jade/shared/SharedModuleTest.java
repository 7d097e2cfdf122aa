/*
 * Checks the shared Kotlin module against the backend that AppHost runs. It reaches the module in
 * four ways: through the app's home screen, through view models made directly or taken from Koin,
 * through the repository's flow collected from Java, and through the two storage classes. The
 * backend starts once per class, and AppHost.reset runs after every test. Each asynchronous step
 * polls with AppHost.waitFor for up to 10 seconds, and the test asserts that the poll returned
 * true so that a timeout fails at once.
 */
package com.mirero.jade.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.example.shared.dto.ApiTestRequest;
import com.example.shared.dto.ApiTestResponse;
import com.example.shared.dto.result.NetworkResult;
import com.example.shared.repository.ApiTestRepository;
import com.example.shared.storage.SecureStorageManagerImpl;
import com.example.shared.storage.StorageManagerImpl;
import com.example.shared.viewmodel.LoginUiState;
import com.example.shared.viewmodel.LoginViewModel;
import com.example.shared.viewmodel.ProfileViewModel;
import com.example.shared.viewmodel.SendSmsUiState;
import com.mirero.jade.R;
import com.mirero.jade.stubs.host.AppHost;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/** The shared Kotlin module as the app (through Koin) and another platform's caller use it. */
@RunWith(RobolectricTestRunner.class)
public class SharedModuleTest {
    /**
     * Runs once before any test in the class. The tests later call AppHost.backend() again to read
     * the backend's base URL and its last SMS code.
     */
    @BeforeClass
    public static void backend() {
        AppHost.backend();
    }

    /**
     * Runs after every test, whether it passed or failed, so that the next test starts from
     * whatever AppHost.reset restores.
     */
    @After
    public void reset() throws Exception {
        AppHost.reset();
    }

    @Test
    public void theHomeTabShowsTheNoticeBoard() {
        // The order matters: set up the phone, launch, then give consent. Only after consent do
        // the feed's rows get asserted.
        AppHost.phone();
        Activity main = AppHost.launch();
        AppHost.agree();
        RecyclerView feed = main.findViewById(com.mirero.jade.home.R.id.recycler);
        // The poll requires more than one row, so the last position taken next belongs to a loaded
        // feed and not to a lone row.
        assertTrue(AppHost.waitFor(() -> feed.getAdapter().getItemCount() > 1, 10000));

        feed.scrollToPosition(feed.getAdapter().getItemCount() - 1); // the notice board is the feed's footer
        // The text is checked only after scrolling, because RecyclerView binds views for the rows
        // on screen, and visibleTexts reads from those views.
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(main).stream().anyMatch(t -> t.startsWith("春节期间")), 10000));
    }

    @Test
    public void anSmsCodeLogsInAndABadNumberIsRefused() {
        // This view model is built with new, unlike ProfileViewModel, which comes from Koin.
        LoginViewModel login = new LoginViewModel();

        // A five-digit number must come back unsuccessful, with exactly the format error text
        // asserted below.
        login.sendVerificationCode("12345", 1);
        assertTrue(AppHost.waitFor(() -> login.getSendSmsState().getValue().getSmsResponse() != null, 10000));
        assertFalse(login.getSendSmsState().getValue().getSmsResponse().isRequestSuccess());
        assertEquals("手机号格式不正确", login.getSendSmsState().getValue().getSmsResponse().getErrorMsg());

        login.sendVerificationCode("13800000001", 1);
        // The first, refused send leaves a non-null response in the state. A plain non-null check
        // would therefore pass at once, so the poll waits for loading to end and for success.
        assertTrue(AppHost.waitFor(() -> {
            SendSmsUiState sms = login.getSendSmsState().getValue();
            return !sms.isLoading() && sms.getSmsResponse().isRequestSuccess();
        }, 10000));
        // The code is read back from the backend for this number, so the test never depends on a
        // fixed code.
        login.loginWithVerificationCode("13800000001", AppHost.backend().lastSmsCode("13800000001"));
        assertTrue(AppHost.waitFor(() -> login.getLoginState().getValue().getResponse() != null, 10000));
        LoginUiState state = login.getLoginState().getValue();
        assertTrue(state.getResponse().isRequestSuccess());
        assertEquals("青石小筑", state.getResponse().getResult().getNickName());
    }

    @Test
    public void memberInfoReportsTheBackendsAnswer() {
        ProfileViewModel profile = KoinJavaComponent.get(ProfileViewModel.class);

        profile.fetchMemberInfo();

        // the module sends its own placeholder token, which the backend does not know
        assertTrue(AppHost.waitFor(() -> profile.getUiState().getValue().getErrorMessage() != null, 10000));
        // The failure shows up as the error message of the UI state, and the exact text is
        // asserted.
        assertEquals("登录已失效，请重新登录", profile.getUiState().getValue().getErrorMessage());
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void theApiTestCallReturnsWhatTheServerAnswered() throws Exception {
        ApiTestRepository repository = KoinJavaComponent.get(ApiTestRepository.class);
        // A POST to the backend's notice-content path with no headers and an empty JSON body.
        ApiTestRequest request = new ApiTestRequest(AppHost.backend().baseUrl() + "api/customer/notice/content", "POST",
                Collections.emptyMap(), "{}");

        // Java cannot call suspend functions directly. The lambda passes runBlocking's
        // continuation to FlowKt.toList by hand, which collects every emission into the list, and
        // the raw casts this needs are why the warnings are suppressed.
        List<?> results = (List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, next) -> FlowKt.toList((Flow) repository.executeApiTest(request), new ArrayList<>(), (Continuation) next));

        // The flow must emit Loading first and then Success. Any other second value fails the cast
        // to Success.
        assertEquals(NetworkResult.Loading.INSTANCE, results.get(0));
        ApiTestResponse response = ((NetworkResult.Success<ApiTestResponse>) results.get(1)).getData();
        assertEquals(200, response.getStatusCode());
        assertTrue(response.getBody().contains("春节期间"));
    }

    @Test
    public void clearingTheStoreLeavesTheSecureStoreAndNullRemovesASecret() {
        StorageManagerImpl storage = new StorageManagerImpl();
        SecureStorageManagerImpl secure = new SecureStorageManagerImpl();
        storage.putString("nick", "青石");
        secure.putSecureString("token", "t-1");

        storage.clear();

        // Fresh instances read the values back, which shows that they outlive the objects that
        // wrote them. clear() on the plain store empties it, but the secure store still holds
        // "t-1".
        assertEquals("", new StorageManagerImpl().getString("nick", ""));
        assertEquals("t-1", new SecureStorageManagerImpl().getSecureString("token", ""));
        // Writing null removes the entry, so the read returns the caller's default "none".
        secure.putSecureString("token", null);
        assertEquals("none", secure.getSecureString("token", "none"));
    }
}
