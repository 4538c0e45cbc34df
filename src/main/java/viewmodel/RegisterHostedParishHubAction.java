/*
 * Coroutine that sends the parish details from the settings to ApiClient.registerParish and, on an
 * ok result, saves the returned parish code and admin token through the repository; otherwise it
 * shows the result's error. The label field drives a two-step state machine: step 0 starts the
 * call and may suspend, step 1 is resumed with the call's value, and both continue to the same
 * handling below. Whether the message says registered or updated depends on whether the settings
 * held an empty admin parish code.
 */
package viewmodel;

import app.parish.ApiClient;
import app.parish.ParishRegistrationResult;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import settings.ParishSettings;

/**
 * registerOrUpdateHostedParishHub's body: registers the parish of these settings as a hub (no code
 * yet) or updates it with its code and admin token, then keeps the code and token it got back.
 */
public final class RegisterHostedParishHubAction extends m4.i implements u4.e_2 {
    /**
     * 0 before the first run and 1 once registerParish has been started; any other value throws.
     */
    public int label;
    public final AppViewModel viewModel;
    public final ParishSettings settings;
    public final boolean publicListing;

    public RegisterHostedParishHubAction(AppViewModel viewModel, ParishSettings settings, boolean publicListing, k4.c_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.settings = settings;
        this.publicListing = publicListing;
    }

    @Override
    public final k4.c_2 e(Object scope, k4.c_2 completion) {
        return new RegisterHostedParishHubAction(this.viewModel, this.settings, this.publicListing, completion);
    }

    @Override
    public final Object k(Object scope, Object completion) {
        return ((RegisterHostedParishHubAction) e((F4.x_2) scope, (k4.c_2) completion)).r(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object r(Object result) {
        Object outcome;
        ParishSettings s = this.settings;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before the call so that a resume after suspension enters case 1.
                this.label = 1;
                // ParishRegistration on the IO dispatcher; this coroutine resumes here with its result.
                outcome = ApiClient.INSTANCE.registerParish(s.adminParishToken, s.adminParishCode, s.countryCode, s.countryName, s.regionScope, s.timeZoneId, s.presbytery, s.parishName, s.parishCity, s.presidingMinister, s.assistantName, s.parishPhone, this.publicListing, this);
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return outcome;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                outcome = result;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Reached both when registerParish returned directly and when the coroutine resumed, so
        // outcome holds the call's result in either case.
        ParishRegistrationResult registration = (ParishRegistrationResult) outcome;
        if (registration.ok) {
            this.viewModel.repository.saveHostedParish(registration.parishCode, registration.adminToken);
            this.viewModel.showMessage((s.adminParishCode.isEmpty() ? "Parish hub registered: " : "Parish hub updated: ") + registration.parishCode);
        } else {
            this.viewModel.showMessage(registration.error);
        }
        return kotlin.Unit.INSTANCE;
    }
}
