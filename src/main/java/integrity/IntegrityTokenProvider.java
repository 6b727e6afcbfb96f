/*
 * Produces integrity tokens as a chain of tasks. The constructor reads the project number from the
 * app options and gets the integrity component from a context holder shared through
 * IntegrityCache. It also keeps two executors. getToken starts on the blocking executor, then
 * requests an integrity token for the project number. It passes the returned token to a
 * TaskCallable and maps the final result.
 */
package integrity;

import android.content.Context;

import app.IntegrityApp;

import callables.TextAnimUpdateListener;

import com.google.android.gms.internal.ads.r9;

import holder.IntegrityContextHolder;

import integrityclient.IntegrityCache;
import integrityclient.IntegrityComponent;

import java.util.concurrent.Executor;

import mappers.ResultMapper;

import options.TaskOptions;

import playservice.LazyProvider;

import providers.TokenSource;

import task.IntegrityTask;

import taskutil.Tasks;

public final class IntegrityTokenProvider implements TokenSource {
    public final String appId;
    public final Executor backgroundExecutor;
    public final Executor blockingExecutor;
    public final IntegrityComponent cache;
    public final tokens.TokenHelper helper;
    public final r9 limiter;

    public IntegrityTokenProvider(IntegrityApp integrityApp, Executor backgroundExecutor, Executor blockingExecutor) {
        // ensureNotDeleted is checked before each read from the app.
        integrityApp.ensureNotDeleted();
        String appId = integrityApp.options.projectNumber;
        integrityApp.ensureNotDeleted();
        Context context = integrityApp.context;
        IntegrityContextHolder contextHolder;
        // The holder is created once, under the IntegrityCache class lock. It uses the application
        // context when there is one, so a shorter-lived context is not kept.
        synchronized (IntegrityCache.class) {
            if (IntegrityCache.instance == null) {
                Context applicationContext = context.getApplicationContext();
                Context holderContext = applicationContext != null ? applicationContext : context;
                IntegrityCache.instance = new IntegrityContextHolder(holderContext);
            }
            contextHolder = IntegrityCache.instance;
        }
        IntegrityComponent integrityComponent = (IntegrityComponent) ((LazyProvider) contextHolder.componentProvider).get();
        tokens.TokenHelper tokenHelper = new tokens.TokenHelper(integrityApp);
        r9 limiter = new r9(3);
        this.appId = appId;
        this.cache = integrityComponent;
        this.helper = tokenHelper;
        this.backgroundExecutor = backgroundExecutor;
        this.blockingExecutor = blockingExecutor;
        this.limiter = limiter;
    }

    @Override
    public final IntegrityTask getToken() {
        // Each step receives the previous step's result. TextAnimUpdateListener runs with
        // TaskOptions mode 10 on the blocking executor. TokenRequestFunction mode 1, then mode 0,
        // then ResultMapper mode 12 are chained on the background executor.
        TaskOptions options = new TaskOptions(10);
        IntegrityTask started = Tasks.callAsync(new TextAnimUpdateListener(this, options), this.blockingExecutor);
        IntegrityTask requested = started.chain(this.backgroundExecutor, new TokenRequestFunction(this, 1));
        IntegrityTask fetched = requested.chain(this.backgroundExecutor, new TokenRequestFunction(this, 0));
        Executor executor = this.backgroundExecutor;
        return fetched.chain(executor, new ResultMapper(12));
    }
}
