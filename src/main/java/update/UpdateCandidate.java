/*
 * Describes one release offered as an update: its version name, raw tag, notes, release page link,
 * APK link, publish time and prerelease flag. It is a plain value type: equals compares all seven
 * fields, hashCode folds them in constructor order, and toString prints each one by name.
 * Available wraps one of these, UpdateCheckTask logs versionName, and ClickHandler opens apkUrl or
 * falls back to releaseUrl.
 */
package update;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateCandidate {
    /**
     * ClickHandler checks this link first; when it is empty, releaseUrl is opened instead.
     */
    public final String apkUrl;
    public final boolean isPrerelease;
    public final String notes;
    public final String publishedAt;
    public final String rawTag;
    public final String releaseUrl;
    public final String versionName;

    public UpdateCandidate(String versionName, String rawTag, String notes, String releaseUrl, String apkUrl, String publishedAt, boolean isPrerelease) {
        this.versionName = versionName;
        this.rawTag = rawTag;
        this.notes = notes;
        this.releaseUrl = releaseUrl;
        this.apkUrl = apkUrl;
        this.publishedAt = publishedAt;
        this.isPrerelease = isPrerelease;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateCandidate)) {
            return false;
        }
        UpdateCandidate updateCandidate = (UpdateCandidate) obj;
        if (!Intrinsics.areEqual(this.versionName, updateCandidate.versionName) || !Intrinsics.areEqual(this.rawTag, updateCandidate.rawTag) || !Intrinsics.areEqual(this.notes, updateCandidate.notes) || !Intrinsics.areEqual(this.releaseUrl, updateCandidate.releaseUrl) || !Intrinsics.areEqual(this.apkUrl, updateCandidate.apkUrl) || !Intrinsics.areEqual(this.publishedAt, updateCandidate.publishedAt) || this.isPrerelease != updateCandidate.isPrerelease) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Each step multiplies by 31 and adds the next field's hash, so the chain begins
        // versionName.hashCode() * 31 + rawTag.hashCode(). Every string field must be non-null
        // here, while equals accepts nulls.
        int hashCode = (((((this.versionName.hashCode() * 31) + this.rawTag.hashCode()) * 31 + this.notes.hashCode()) * 31) + this.releaseUrl.hashCode()) * 31;
        return Boolean.hashCode(this.isPrerelease) + ((((hashCode + this.apkUrl.hashCode()) * 31) + this.publishedAt.hashCode()) * 31);
    }

    public String toString() {
        String str = this.versionName;
        String tag = this.rawTag;
        String releaseNotes = this.notes;
        String releaseLink = this.releaseUrl;
        String apkLink = this.apkUrl;
        String published = this.publishedAt;
        boolean z = this.isPrerelease;
        StringBuilder sb = new StringBuilder("UpdateCandidate(versionName=");
        sb.append(str);
        sb.append(", rawTag=");
        sb.append(tag);
        sb.append(", notes=");
        sb.append(releaseNotes);
        sb.append(", releaseUrl=");
        sb.append(releaseLink);
        sb.append(", apkUrl=");
        sb.append(apkLink);
        sb.append(", publishedAt=");
        sb.append(published);
        sb.append(", isPrerelease=");
        sb.append(z);
        sb.append(")");
        return sb.toString();
    }
}
