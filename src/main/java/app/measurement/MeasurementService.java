/*
 * Declares the calls a client makes into the measurement service through Binder, since it extends
 * IInterface. Most methods take an AppMetadata argument, while a few take plain strings instead.
 * Every method declares RemoteException, so a caller must handle a failed remote call on any of
 * them.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface MeasurementService extends IInterface {

    byte[] getEventBytes(BatchParcel batch, String dataHost) throws RemoteException;

    String getAppIdentifier(AppMetadata appMetadata) throws RemoteException;

    void updateConfig(AppMetadata appMetadata) throws RemoteException;

    void startSession(AppMetadata appMetadata) throws RemoteException;

    void logEvent(long timestamp, String first, String second, String third) throws RemoteException;

    void recordEvent(EventParcel event, AppMetadata appMetadata) throws RemoteException;

    void deliverEvent(BatchParcel batch, AppMetadata appMetadata) throws RemoteException;

    /**
     * This and the other List-returning methods use raw types, so callers must cast the elements.
     */
    List queryEvents(String first, String second, String third) throws RemoteException;

    List getUserPropertiesForApp(String first, String second, String third, boolean flag) throws RemoteException;

    void setUserProperty(UserPropertyParcel property, AppMetadata appMetadata) throws RemoteException;

    void clearStoredData(AppMetadata appMetadata) throws RemoteException;

    void resetAnalyticsData(AppMetadata appMetadata) throws RemoteException;

    void setUserConsent(AppMetadata appMetadata, ConsentParcel consent) throws RemoteException;

    void setDefaultEventParams(Bundle params, AppMetadata appMetadata) throws RemoteException;

    /**
     * The result arrives through the callback rather than a return value. TriggerUrisCallbackStub
     * stores the received list in a shared AtomicReference and notifies threads waiting on it.
     */
    void fetchTriggerUris(AppMetadata appMetadata, Bundle options, TriggerUrisCallback callback) throws RemoteException;

    void flushUploads(AppMetadata appMetadata) throws RemoteException;

    AppInstanceIdParcel getAppInstanceId(AppMetadata appMetadata) throws RemoteException;

    void beginAppSession(AppMetadata appMetadata) throws RemoteException;

    void endAppSession(AppMetadata appMetadata) throws RemoteException;

    void registerEventListener(AppMetadata appMetadata, EventListenerParcel listener, ListenerCallback callback) throws RemoteException;

    List getConditionalUserProperties(String first, String second, AppMetadata appMetadata) throws RemoteException;

    List getUserProperties(String first, String second, boolean flag, AppMetadata appMetadata) throws RemoteException;

}
