/*
 * Continuation for two steps of the integrity-token chain built by
 * IntegrityTokenProvider.getToken. The default mode takes an IntegrityRequest and checks three
 * things: that the integrity service exists, that an enabled, trusted Play Store of at least the
 * required version is installed, and that the nonce decodes. It then posts a TokenRunnable to the
 * service handler and returns the task that runnable completes. Mode 0 takes the resulting
 * TokenResult and hands its token to a TaskCallable on the blocking executor. The three checks
 * fail the returned task with an IntegrityServiceException instead of throwing.
 */
package integrity;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Base64;

import callables.TaskCallable;

import com.google.android.play.core.integrity.IntegrityServiceException;

import integrityclient.IntegrityComponent;
import integrityclient.IntegrityContext;
import integrityclient.TokenCallback;
import integrityclient.TokenParams;
import integrityclient.TokenResult;

import java.util.concurrent.Executor;

import playservice.IntegrityService;
import playservice.PlayStoreCheck;
import playservice.SignatureSet;
import playservice.TokenRunnable;

import request.TokenRequest;

import task.IntegrityTask;
import task.TaskContinuation;
import task.TokenCompletion;

import taskutil.Tasks;

public final class TokenRequestFunction implements TaskContinuation {
    public final int mode;
    public final IntegrityTokenProvider provider;

    public TokenRequestFunction(IntegrityTokenProvider integrityTokenProvider, int mode) {
        this.mode = mode;
        this.provider = integrityTokenProvider;
    }

    @Override
    public final IntegrityTask apply(Object obj) {
        int mode = this.mode;
        IntegrityTokenProvider integrityTokenProvider = this.provider;
        switch (mode) {
            // This step is chained on the background executor but moves the follow-up call to the
            // blocking executor.
            case 0: {
                String token = ((TokenResult) obj).token;
                TokenRequest tokenRequest = new TokenRequest();
                tokenRequest.token = token;
                Executor executor = integrityTokenProvider.blockingExecutor;
                return Tasks.callAsync(new TaskCallable(integrityTokenProvider, 4, tokenRequest), executor);
            }
            default: {
                IntegrityRequest integrityRequest = (IntegrityRequest) obj;
                IntegrityComponent integrityComponent = integrityTokenProvider.cache;
                String appId = integrityTokenProvider.appId;
                // parseLong throws NumberFormatException for a non-numeric project number, and
                // that exception leaves apply directly instead of failing the task.
                Long projectNumber = Long.parseLong(appId);
                String nonce = integrityRequest.nonce;
                TokenParams tokenParams = new TokenParams(nonce, projectNumber);
                IntegrityContext integrityContext = integrityComponent.context;
                IntegrityService integrityService = integrityContext.service;
                // With no service, the request fails with code -2 before any package check.
                if (integrityService == null) {
                    return Tasks.failedTask(new IntegrityServiceException(-2, null));
                }
                Context context = integrityContext.context;
                SignatureSet trustedSignatures = PlayStoreCheck.signatureSet;
                // Installed Play Store version, or 0 when it is missing, disabled or not genuine
                int versionCode = 0;
                try {
                    // Flag 64 asks for the signing signatures that hasTrustedSignature checks; a
                    // missing package is caught and leaves versionCode at 0.
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.android.vending", 64);
                    ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                    if (applicationInfo != null && applicationInfo.enabled && PlayStoreCheck.hasTrustedSignature(packageInfo.signatures)) {
                        versionCode = packageInfo.versionCode;
                    }
                } catch (PackageManager.NameNotFoundException ignored) {
                }
                // A versionCode of 0 is always below this threshold, so an absent, disabled or
                // unmatched Play Store fails here with -14.
                if (versionCode < 82380000) {
                    return Tasks.failedTask(new IntegrityServiceException(-14, null));
                }
                byte[] decoded;
                try {
                    // Flag 10 is URL_SAFE with NO_WRAP, so the nonce must be URL-safe Base64; a
                    // malformed nonce fails with -13 and carries the decode exception.
                    decoded = Base64.decode(tokenParams.nonce, 10);
                } catch (IllegalArgumentException e) {
                    return Tasks.failedTask(new IntegrityServiceException(-13, e));
                }
                integrityContext.logger.log("requestIntegrityToken(%s)", tokenParams);
                // One TokenCompletion is passed in three places (once to the callback and twice to
                // the runnable), so whichever path finishes the request completes the task
                // returned below.
                TokenCompletion completion = new TokenCompletion();
                Long requestProjectNumber = tokenParams.projectNumber;
                TokenCallback tokenCallback = new TokenCallback(integrityContext, completion, decoded, requestProjectNumber, completion, tokenParams);
                TokenRunnable tokenRunnable = new TokenRunnable(integrityService, completion, completion, tokenCallback);
                // The request runs on the service's handler thread; apply returns at once with the
                // still-pending task.
                integrityService.getHandler().post(tokenRunnable);
                return completion.task;
            }
        }
    }
}
