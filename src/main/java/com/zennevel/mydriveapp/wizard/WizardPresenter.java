/*
 * Drives the wizard through a list of steps fetched once in start. start first subscribes to
 * end-of-policy ids, then shows the step at the stored index and subscribes to the message stream
 * of WizardPresenter2. Each BACK, NEXT, BACK_TO_STEP or NEXT_TO_STEP message moves the index kept
 * in WizardPresenter2 and shows the new step by dispatching it through the WizardStepRouter. NEXT
 * passes over steps the WizardStepFilter rejects and, past the last step, records completion and
 * navigates home. stop clears both the RxJava 1 subscription and the RxJava 2 disposables.
 */
package com.zennevel.mydriveapp.wizard;

import java.util.List;

import com.zennevel.mydriveapp.userprofile.endpolicy.EndOfPolicyService;
import com.zennevel.mydriveapp.utils.AppLogger;
import rx.Observer;

class WizardPresenter implements WizardView {

    private final WizardStepsSource stepProvider;
    private final WizardCompletionListener onFinishedHandler;
    private final WizardNavigator closeHandler;
    private final WizardStepRouter stepRouter;
    private final WizardPresenter2 wizardData;
    /**
     * RxJava 1 container for the message subscription; emptied in stop.
     */
    private final rx.subscriptions.CompositeSubscription messageSubscriber;
    private WizardMessageListener messageListener;
    private final WizardState stepListFactory;
    private final WizardStepFilter skipPolicy;
    /**
     * RxJava 2 container for the end-of-policy subscription; emptied in stop.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables;
    private final EndOfPolicyService endOfPolicyService;
    final AppLogger logger;

    WizardPresenter(WizardStepsSource stepProvider, WizardCompletionListener onFinishedHandler,
                    WizardNavigator closeHandler, WizardPresenter2 wizardData, WizardStepRouter stepRouter,
                    WizardStepFilter skipPolicy, WizardState stepListFactory, AppLogger logger,
                    EndOfPolicyService endOfPolicyService) {
        this.stepProvider = stepProvider;
        this.onFinishedHandler = onFinishedHandler;
        this.closeHandler = closeHandler;
        this.wizardData = wizardData;
        this.stepRouter = stepRouter;
        this.messageSubscriber = new rx.subscriptions.CompositeSubscription();
        this.skipPolicy = skipPolicy;
        this.stepListFactory = stepListFactory;
        this.logger = logger;
        this.endOfPolicyService = endOfPolicyService;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    @Override
    public void start() {

        // This runs before any step shows, and it calls messageListener. Because of that,
        // setMessageListener(listener) must already have been called.
        this.observeEndPolicyIds();

        // The list is fetched once and captured by the subscriber, so every later move indexes
        // into this same list.
        final List<WizardStep> steps = stepProvider.getSteps(stepListFactory);

        //Start at the step we entered the wizard at
        showStep(steps.get(wizardData.getStepIndex()));

        final rx.Subscription wizardDataSubscription = subscribeSteps(wizardData, steps);

        messageSubscriber.add(wizardDataSubscription);
    }

    @Override
    public void setMessageListener(WizardMessageListener listener) {
        this.messageListener = listener;
    }

    /**
     * Binds the abstract subscriber to this presenter, forwarding each move with the captured
     * list; a step key that cannot be found is only logged.
     */
    private rx.Subscription subscribeSteps(WizardPresenter2 skipAndGoTo, final List<WizardStep> steps) {
        return skipAndGoTo.subscribe(new WizardMessageSubscriber() {
            @Override
            void goForwardToStep(String stepKey) throws WizardStepNotFoundException {
                WizardPresenter.this.goForwardToStep(steps, stepKey);
            }

            @Override
            void goNext() {
                WizardPresenter.this.goNext(steps);
            }

            @Override
            void goBackToStep(String stepKey) throws WizardStepNotFoundException {
                WizardPresenter.this.goBackToStep(steps, stepKey);
            }

            @Override
            void onStepError(Throwable e) {
                logger.error(e, "Step error");
            }

            @Override
            void goBack() {
                WizardPresenter.this.goBack(steps);
            }
        });
    }

    private void goForwardToStep(List<WizardStep> steps, String stepKey) throws WizardStepNotFoundException {
        // Searches strictly after the current index and takes the first match. Example: keys a, b,
        // c with current index 0 and key c: i tries 1, then matches at 2, the index becomes 2 and
        // c is shown. A key at or before the current index throws.
        for (int i = wizardData.getStepIndex() + 1; i < steps.size(); i++) {
            if (isStepAt(steps, stepKey, i)) {
                moveToIndex(steps, i);
                return;
            }
        }
        throw new WizardStepNotFoundException(stepKey);
    }

    final void goBackToStep(List<WizardStep> steps, String stepKey) throws WizardStepNotFoundException {
        // Searches strictly before the current index, nearest first, so with duplicate keys the
        // closest earlier step wins; no match throws.
        for (int i = wizardData.getStepIndex() - 1; i >= 0; i--) {
            if (isStepAt(steps, stepKey, i)) {
                moveToIndex(steps, i);
                return;
            }
        }
        throw new WizardStepNotFoundException(stepKey);
    }

    private boolean isStepAt(List<WizardStep> steps, String stepKey, int i) {
        return steps.get(i).getKey().equals(stepKey);
    }

    private void moveToIndex(List<WizardStep> steps, int i) {
        final WizardStep step = steps.get(i);
        // The index is stored before showStep runs, so the stored position already matches the
        // step being shown.
        wizardData.setStepIndex(i);
        showStep(step);
    }

    final void goNext(List<WizardStep> steps) {
        // The index moves before the bounds check; once past the end it stays at steps.size(), one
        // past the last step.
        wizardData.setStepIndex(wizardData.getStepIndex() + 1);

        if (wizardData.getStepIndex() < steps.size()) {
            final WizardStep step = steps.get(wizardData.getStepIndex());
            // The skip policy may leave out this step. In that case we carry out
            // the NEXT operation again.
            if (skipPolicy.shouldSkip(step)) {
                // Recurses once for each skipped step. Example: five steps, current index 1, steps
                // 2 and 3 skipped: calls reach 2, 3, then 4 is shown. If every remaining step is
                // skipped, the recursion runs past the end and finishes.
                goNext(steps);
            } else {
                showStep(step);
            }
        } else {
            finish();
        }

    }

    private void finish() {
        // Completion is recorded before navigating home.
        onFinishedHandler.onWizardCompleted();
        closeHandler.navigateToHome();
    }

    final void goBack(List<WizardStep> steps) {
        // Expects a current index above 0. Unlike goNext, the skip filter is not consulted, so a
        // step passed over going forward can be shown going back.
        wizardData.setStepIndex(wizardData.getStepIndex() - 1);
        showStep(steps.get(wizardData.getStepIndex()));
    }

    private void showStep(WizardStep step) {
        // Double dispatch: each step type calls the router method for itself.
        step.accept(stepRouter);
    }

    @Override
    public void stop() {
        // clear unsubscribes while leaving both containers usable for later additions.
        messageSubscriber.clear();
        this.disposables.clear();
    }

    private void observeEndPolicyIds() {
        final io.reactivex.disposables.Disposable disposable = this.endOfPolicyService
                .getEndPolicyIds()
                .flatMapIterable(next -> next)
                .subscribe((io.reactivex.functions.Consumer<String>) next -> {
                    endOfPolicyService.clearEndPolicyId(next);
                    messageListener.showMessage(next);
                });
        this.disposables.add(disposable);
    }

    interface WizardMessageListener {
        void showMessage(String message);
    }

    /**
     * Inner class, so logger is the enclosing presenter's. It maps each message type to one
     * abstract move; onError only logs and onCompleted does nothing.
     */
    abstract class WizardMessageSubscriber implements Observer<WizardMessage> {

        @Override
        public final void onNext(WizardMessage message) {

            switch (message.getType()) {
                case BACK:
                    goBack();
                    break;
                case NEXT:
                    goNext();
                    break;
                case BACK_TO_STEP:
                    try {
                        goBackToStep(message.getStepKey());
                    } catch (WizardStepNotFoundException e) {
                        onStepError(e);
                    }
                    break;
                case NEXT_TO_STEP:
                    try {
                        goForwardToStep(message.getStepKey());
                    } catch (WizardStepNotFoundException e) {
                        onStepError(e);
                    }
                    break;
                default:
                    // Any other message type is logged at info level and leaves the position
                    // unchanged.
                    logger.info(message.toString() + " is an invalid message");
                    break;
            }
        }

        @Override
        public final void onError(Throwable e) {
            logger.error(e, "Wizard pipeline error");
        }

        @Override
        public final void onCompleted() {

        }

        abstract void goForwardToStep(String stepKey) throws WizardStepNotFoundException;

        abstract void goNext();

        abstract void goBackToStep(String stepKey) throws WizardStepNotFoundException;

        abstract void onStepError(Throwable e);

        abstract void goBack();
    }
}
