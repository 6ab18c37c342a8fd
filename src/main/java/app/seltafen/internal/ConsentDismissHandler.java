/*
 * Called when the consent form closes or cannot be shown; it hands control back to the owning
 * activity's loadConsentForm.
 */
package app.seltafen.internal;

public final class ConsentDismissHandler {
    public final ConsentController controller;

    public ConsentDismissHandler(ConsentController consentController) {
        this.controller = consentController;
    }

    public final void onConsentFormDismissed() {
        controller.activity.loadConsentForm();
    }
}
