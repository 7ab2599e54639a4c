package com.jalvitro.doiap.main.settings.general.license;

import android.app.Application;

import androidx.annotation.NonNull;

import com.jalvitro.doiap.main.settings.CellConstant;
import com.jalvitro.doiap.main.settings.SettingItemData;
import com.jalvitro.doiap.main.settings.SettingViewModel;

import java.util.ArrayList;
import java.util.List;

import lombok.Setter;

public class LicenseViewModel extends SettingViewModel {

    /**
     * Label strings shown as the second line of each row's extra text; as instance fields they are
     * ready when the constructor body runs.
     */
    public final String LICENSE_APACHE2  = "Apache 2.0";
    public final String LICENSE_BSD3CLAUSE  = "BSD 3-clause";
    public final String LICENSE_MIT  = "MIT License";

    /**
     * Set in the constructor to the list from the base class's getItemList(); rows are appended to
     * it, never replaced.
     */
    public List<SettingItemData> itemList;

    /**
     * Lombok generates setListener; the click lambdas read this field at click time, so a listener
     * set after the rows are built is still used.
     */
    @Setter
    public LicenseClickListener listener;


    /**
     * Tags rows for LicenseAdapter; rows keep the constant's name rather than its int code.
     */
    public enum Value {
        LICEMSE_ITEM(1);

        public final int value;

        Value(final int newValue) {
            value = newValue;
        }

        /**
         * Linear search by int code; returns null when nothing matches, e.g. valueOf(2) gives null
         * because the only code is 1.
         */
        public static Value valueOf(final int value) {
            for (Value type : Value.values()) {
                if (type.getValue() == value) return type;
            }
            return null;
        }

        public int getValue() {
            return value;
        }
    }

    public LicenseViewModel(@NonNull Application application) {
        super(application);

        // Must run before the loop below, which appends to this reference.
        itemList = super.getItemList();

        // Temporary source list; its order becomes the display order of the 22 rows.
        List<OpenSourceLicense> licenseList = new ArrayList<>();

        // The loop below reads each entry back through getArtifact, getUrl, getCopyright and
        // getLicense.
        licenseList.add(new OpenSourceLicense(
                "Android AppCompat Library",
                "http://www.apache.org/licenses/LICENSE-2.0.txt",
                "Google",
                LICENSE_APACHE2));

        licenseList.add(new OpenSourceLicense(
                "Android Support Library Annotations",
                "http://www.apache.org/licenses/LICENSE-2.0.txt",
                "Google",
                LICENSE_APACHE2));

        licenseList.add(new OpenSourceLicense(
                "Android ConstraintLayout",
                "http://www.apache.org/licenses/LICENSE-2.0.txt",
                "Google",
                LICENSE_APACHE2));


        licenseList.add(new OpenSourceLicense(
                "Android Lifecycle Extensions",
                "http://www.apache.org/licenses/LICENSE-2.0.txt",
                "Google",
                LICENSE_APACHE2));

        licenseList.add(new OpenSourceLicense(
                "Android Support RecyclerView",
                "http://www.apache.org/licenses/LICENSE-2.0.txt",
                "Google",
                LICENSE_APACHE2));

        licenseList.add(new OpenSourceLicense(
                "Android Room Runtime",
                "http://www.apache.org/licenses/LICENSE-2.0.txt",
                "Google",
                LICENSE_APACHE2));

        licenseList.add(new OpenSourceLicense(
                "Android SDK Crashlytics",
                "http://try.crashlytics.com/terms/terms-of-service.pdf",
                "Google",
                LICENSE_APACHE2));

        licenseList.add(new OpenSourceLicense(
                "Material Components For Android",
                "http://www.apache.org/licenses/LICENSE-2.0.txt",
                "Google",
                LICENSE_APACHE2));

        licenseList.add(new OpenSourceLicense(
                "Legacy Support",
                "http://www.apache.org/licenses/LICENSE-2.0.txt",
                "Google",
                LICENSE_APACHE2));

        licenseList.add(new OpenSourceLicense(
                "Kotlin Stdlib",
                "http://www.apache.org/licenses/LICENSE-2.0.txt",
                "Kotlin Team(JetBrains)",
                LICENSE_APACHE2));

        licenseList.add(new OpenSourceLicense(
                "Core Kotlin Extensions",
                "http://www.apache.org/licenses/LICENSE-2.0.txt",
                "Google",
                LICENSE_APACHE2));

        licenseList.add(new OpenSourceLicense(
                "Guava: Google Core Libraries For Java",
                "https://github.com/google/guava/blob/master/COPYING",
                "Google",
                LICENSE_APACHE2));

        licenseList.add(new OpenSourceLicense(
                "Firebase",
                "https://github.com/firebase/firebase-android-sdk/blob/master/LICENSE",
                "Google",
                LICENSE_APACHE2));

        licenseList.add(new OpenSourceLicense(
                "Gson",
                "https://github.com/google/gson#license",
                "Google",
                LICENSE_APACHE2));

        licenseList.add(new OpenSourceLicense(
                "Okhttp3",
                "https://square.github.io/okhttp/#license",
                "Square, Inc.",
                LICENSE_APACHE2));

        licenseList.add(new OpenSourceLicense(
                "Retrofit",
                "https://square.github.io/retrofit/#license",
                "Square, Inc.",
                LICENSE_APACHE2));

        licenseList.add(new OpenSourceLicense(
                "Play Services Ads",
                "https://developer.android.com/studio/terms.html",
                "Google",
                LICENSE_APACHE2));

        licenseList.add(new OpenSourceLicense(
                "Project Lombok",
                "https://projectlombok.org/LICENSE",
                "The Project Lombok",
                LICENSE_MIT));

        licenseList.add(new OpenSourceLicense(
                "EventBus",
                "https://github.com/greenrobot/EventBus/blob/master/LICENSE",
                "greenrobot",
                LICENSE_APACHE2));

        licenseList.add(new OpenSourceLicense(
                "Single Date And Time Picker",
                "https://github.com/florent37/SingleDateAndTimePicker#license",
                "florent37, Inc.",
                LICENSE_BSD3CLAUSE));

        licenseList.add(new OpenSourceLicense(
                "Joda-Time",
                "https://www.joda.org/joda-time/licenses.html",
                "JodaOrg",
                LICENSE_APACHE2));

        licenseList.add(new OpenSourceLicense(
                "Dropbox Core SDK for Java 6+",
                "https://github.com/dropbox/dropbox-sdk-java/blob/master/License.txt",
                "Dropbox",
                LICENSE_MIT));

        // Produces exactly one row per entry, in list order.
        for( OpenSourceLicense license : licenseList) {
            // extraTitle joins holder and license label with a line break, so a row shows the
            // holder on one line and, say, "MIT License" on the next.
            itemList.add(SettingItemData.builder()
                            .type(CellConstant.SETTING_CELL.LICENSE)
                            .title(license.getArtifact())
                            .desc(license.getUrl())
                            .extraTitle(license.getCopyright() + "\n" + license.getLicense())
                            .value(LicenseViewModel.Value.LICEMSE_ITEM.name())
                            .listener( v -> {
                                // With no listener registered the click is silently ignored.
                                if( listener != null ) {
                                    // Each lambda captures its own loop entry, so every row opens
                                    // its own link.
                                    listener.openUrl(license.getUrl());
                                }
                            })
                            .build()
            );
        }

    }


}
