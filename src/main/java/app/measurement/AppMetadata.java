package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import common.Preconditions;
import safeparcel.AbstractSafeParcelable;
import parcelwriter.SafeParcelWriter;

/**
 * Parcelable snapshot of an app's measurement state, sent across the service binder; the field
 * order in writeToParcel fixes the wire layout.
 */
public final class AppMetadata extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AppMetadata> CREATOR;
    public final boolean adsEnabled;
    public final boolean analyticsEnabled;
    public final String appIdentifier;
    public final String appInstanceId;
    public final String appName;
    public final String appVersion;
    public final String appVersionName;
    public final int apiLevel;
    public final String countryCode;
    public final String deviceModel;
    public final String firebaseInstanceId;
    public final String gmpAppId;
    public final String locale;
    public final String packageName;
    public final String remoteConfigKey;
    public final String timezone;
    public final String unusedField;
    public final long lastActivityTime;
    public final long installTime;
    public final long creationTimestamp;
    public final long sessionTimeout;
    public final long firstOpenTime;
    public final long dataCollectionTime;
    public final long trialEndTime;
    public final long lastUpdateTime;
    public final int sessionCount;
    public final int dataCollectionLevel;
    public final int versionCode;
    public final boolean measurementEnabled;
    public final boolean consentGranted;
    public final Boolean optOutFlag;
    public final List eventList;
    public final boolean debugEnabled;

    static {
        // The creator is shared through a type-selecting constructor; the argument picks
        // AppMetadata as the type it reads.
        CREATOR = new MeasurementParcelCreator(10);
    }

    /**
     * Builds a fresh snapshot on the app side; unusedField is always left null here, while the
     * parcel-reading constructor below may fill it.
     */
    public AppMetadata(String packageName, String gmpAppId, String appInstanceId, long creationTimestamp, String firebaseInstanceId, long lastActivityTime, long installTime, String appVersion, boolean analyticsEnabled, boolean adsEnabled, String remoteConfigKey, long sessionTimeout, int sessionCount, boolean measurementEnabled, boolean consentGranted, String appIdentifier, Boolean optOutFlag, long firstOpenTime, List eventList, String appName, String appVersionName, String deviceModel, boolean debugEnabled, long dataCollectionTime, int dataCollectionLevel, String locale, int apiLevel, long trialEndTime, String countryCode, String timezone, long lastUpdateTime, int versionCode) {
        // The package name is required, so this constructor rejects a missing one before any field
        // is set.
        Preconditions.checkNotEmpty(packageName);
        this.packageName = packageName;
        // An empty gmpAppId is stored as null, so readers only need one check for "no id".
        this.gmpAppId = TextUtils.isEmpty(gmpAppId) ? null : gmpAppId;
        this.appInstanceId = appInstanceId;
        this.creationTimestamp = creationTimestamp;
        this.firebaseInstanceId = firebaseInstanceId;
        this.lastActivityTime = lastActivityTime;
        this.installTime = installTime;
        this.appVersion = appVersion;
        this.analyticsEnabled = analyticsEnabled;
        this.adsEnabled = adsEnabled;
        this.remoteConfigKey = remoteConfigKey;
        this.sessionTimeout = sessionTimeout;
        this.sessionCount = sessionCount;
        this.measurementEnabled = measurementEnabled;
        this.consentGranted = consentGranted;
        this.appIdentifier = appIdentifier;
        this.optOutFlag = optOutFlag;
        this.firstOpenTime = firstOpenTime;
        this.eventList = eventList;
        this.unusedField = null;
        this.appName = appName;
        this.appVersionName = appVersionName;
        this.deviceModel = deviceModel;
        this.debugEnabled = debugEnabled;
        this.dataCollectionTime = dataCollectionTime;
        this.dataCollectionLevel = dataCollectionLevel;
        this.locale = locale;
        this.apiLevel = apiLevel;
        this.trialEndTime = trialEndTime;
        this.countryCode = countryCode;
        this.timezone = timezone;
        this.lastUpdateTime = lastUpdateTime;
        this.versionCode = versionCode;
    }

    /**
     * Parcel-reading constructor: values are taken exactly as decoded, with no checks or
     * empty-to-null mapping.
     */
    public AppMetadata(String packageName, String gmpAppId, String appInstanceId, String firebaseInstanceId, long lastActivityTime, long installTime, String appVersion, boolean analyticsEnabled, boolean adsEnabled, long creationTimestamp, String remoteConfigKey, long sessionTimeout, int sessionCount, boolean measurementEnabled, boolean consentGranted, String appIdentifier, Boolean optOutFlag, long firstOpenTime, ArrayList eventList, String unusedField, String appName, String appVersionName, String deviceModel, boolean debugEnabled, long dataCollectionTime, int dataCollectionLevel, String locale, int apiLevel, long trialEndTime, String countryCode, String timezone, long lastUpdateTime, int versionCode) {
        this.packageName = packageName;
        this.gmpAppId = gmpAppId;
        this.appInstanceId = appInstanceId;
        this.creationTimestamp = creationTimestamp;
        this.firebaseInstanceId = firebaseInstanceId;
        this.lastActivityTime = lastActivityTime;
        this.installTime = installTime;
        this.appVersion = appVersion;
        this.analyticsEnabled = analyticsEnabled;
        this.adsEnabled = adsEnabled;
        this.remoteConfigKey = remoteConfigKey;
        this.sessionTimeout = sessionTimeout;
        this.sessionCount = sessionCount;
        this.measurementEnabled = measurementEnabled;
        this.consentGranted = consentGranted;
        this.appIdentifier = appIdentifier;
        this.optOutFlag = optOutFlag;
        this.firstOpenTime = firstOpenTime;
        this.eventList = eventList;
        this.unusedField = unusedField;
        this.appName = appName;
        this.appVersionName = appVersionName;
        this.deviceModel = deviceModel;
        this.debugEnabled = debugEnabled;
        this.dataCollectionTime = dataCollectionTime;
        this.dataCollectionLevel = dataCollectionLevel;
        this.locale = locale;
        this.apiLevel = apiLevel;
        this.trialEndTime = trialEndTime;
        this.countryCode = countryCode;
        this.timezone = timezone;
        this.lastUpdateTime = lastUpdateTime;
        this.versionCode = versionCode;
    }

    // Each field is written under its own safe-parcel id; fixed-size values get a size header first.
    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int flags) {
        // Opens the object header; the returned start position must be passed to the closing call
        // so the total length can be written back.
        int start = SafeParcelWriter.beginObjectHeader(out, 20293);
        SafeParcelWriter.writeString(out, 2, this.packageName);
        SafeParcelWriter.writeString(out, 3, this.gmpAppId);
        SafeParcelWriter.writeString(out, 4, this.appInstanceId);
        SafeParcelWriter.writeString(out, 5, this.firebaseInstanceId);
        // A fixed-width field needs a header whose size matches the value that follows: 8 for a
        // long, 4 for an int or boolean.
        SafeParcelWriter.writeHeader(out, 6, 8);
        out.writeLong(this.lastActivityTime);
        SafeParcelWriter.writeHeader(out, 7, 8);
        out.writeLong(this.installTime);
        SafeParcelWriter.writeString(out, 8, this.appVersion);
        SafeParcelWriter.writeHeader(out, 9, 4);
        // Booleans go on the wire as 4-byte ints, 1 for true and 0 for false.
        out.writeInt(this.analyticsEnabled ? 1 : 0);
        SafeParcelWriter.writeHeader(out, 10, 4);
        out.writeInt(this.adsEnabled ? 1 : 0);
        SafeParcelWriter.writeHeader(out, 11, 8);
        out.writeLong(this.creationTimestamp);
        SafeParcelWriter.writeString(out, 12, this.remoteConfigKey);
        // Id 13 is skipped, so the reader must not expect a field there; ids 17, 20 and 33 are
        // skipped the same way.
        SafeParcelWriter.writeHeader(out, 14, 8);
        out.writeLong(this.sessionTimeout);
        SafeParcelWriter.writeHeader(out, 15, 4);
        out.writeInt(this.sessionCount);
        SafeParcelWriter.writeHeader(out, 16, 4);
        out.writeInt(this.measurementEnabled ? 1 : 0);
        SafeParcelWriter.writeHeader(out, 18, 4);
        out.writeInt(this.consentGranted ? 1 : 0);
        SafeParcelWriter.writeString(out, 19, this.appIdentifier);
        Boolean bool = this.optOutFlag;
        // When optOutFlag is null, field 21 is left out entirely, so the reader can tell "unset"
        // apart from false.
        if (bool != null) {
            SafeParcelWriter.writeHeader(out, 21, 4);
            out.writeInt(bool.booleanValue() ? 1 : 0);
        }
        SafeParcelWriter.writeHeader(out, 22, 8);
        out.writeLong(this.firstOpenTime);
        SafeParcelWriter.writeStringList(out, 23, this.eventList);
        SafeParcelWriter.writeString(out, 24, this.unusedField);
        SafeParcelWriter.writeString(out, 25, this.appName);
        SafeParcelWriter.writeString(out, 26, this.appVersionName);
        SafeParcelWriter.writeString(out, 27, this.deviceModel);
        SafeParcelWriter.writeHeader(out, 28, 4);
        out.writeInt(this.debugEnabled ? 1 : 0);
        SafeParcelWriter.writeHeader(out, 29, 8);
        out.writeLong(this.dataCollectionTime);
        SafeParcelWriter.writeHeader(out, 30, 4);
        out.writeInt(this.dataCollectionLevel);
        SafeParcelWriter.writeString(out, 31, this.locale);
        SafeParcelWriter.writeHeader(out, 32, 4);
        out.writeInt(this.apiLevel);
        SafeParcelWriter.writeHeader(out, 34, 8);
        out.writeLong(this.trialEndTime);
        SafeParcelWriter.writeString(out, 35, this.countryCode);
        SafeParcelWriter.writeString(out, 36, this.timezone);
        SafeParcelWriter.writeHeader(out, 37, 8);
        out.writeLong(this.lastUpdateTime);
        SafeParcelWriter.writeHeader(out, 38, 4);
        out.writeInt(this.versionCode);
        // Closes the header opened above, writing back the final length; every field has to be
        // written before this call.
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
