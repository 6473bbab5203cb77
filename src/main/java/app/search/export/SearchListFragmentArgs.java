/*
 * Reads the required "searchHistory" entry from a Bundle into the arguments map and gives the
 * result value-based equals, hashCode and toString. fromBundle is the only code here that fills
 * the map, so an instance made with the plain constructor has an empty map and getSearchHistory
 * returns null for it.
 */
package app.search.export;

import ajl.com.domain.entities.SearchHistoryDisplayEntity;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

public class SearchListFragmentArgs {
    public final HashMap arguments = new HashMap();

    public static SearchListFragmentArgs fromBundle(Bundle bundle) {
        SearchListFragmentArgs __result = new SearchListFragmentArgs();
        // The class loader is set before reading so that the Bundle can rebuild the entity with
        // the app's classes when it unpacks its contents.
        bundle.setClassLoader(SearchListFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("searchHistory")) {
            // This tests the entity's declared type, not the stored value, so the same branch is
            // taken on every call.
            if (Parcelable.class.isAssignableFrom(SearchHistoryDisplayEntity.class) || Serializable.class.isAssignableFrom(SearchHistoryDisplayEntity.class)) {
                SearchHistoryDisplayEntity searchHistory = (SearchHistoryDisplayEntity) bundle.get("searchHistory");
                if (searchHistory == null) {
                    throw new IllegalArgumentException("Argument \"searchHistory\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("searchHistory", searchHistory);
                return __result;
            }
            // This is reached only when the entity type is neither Parcelable nor Serializable.
            throw new UnsupportedOperationException(SearchHistoryDisplayEntity.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // A missing key always fails, because no default value exists to fall back on.
        throw new IllegalArgumentException("Required argument \"searchHistory\" is missing and does not have an android:defaultValue");
    }

    public SearchHistoryDisplayEntity getSearchHistory() {
        return (SearchHistoryDisplayEntity) this.arguments.get("searchHistory");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || SearchListFragmentArgs.class != object.getClass()) {
            return false;
        }
        SearchListFragmentArgs that = (SearchListFragmentArgs) object;
        // Key presence is compared before the values, so an empty map never equals a map holding
        // the key.
        if (this.arguments.containsKey("searchHistory") != that.arguments.containsKey("searchHistory")) {
            return false;
        }
        if (getSearchHistory() != null) {
            if (!getSearchHistory().equals(that.getSearchHistory())) {
                return false;
            }
        } else if (that.getSearchHistory() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // With a null entity the hash is 31; otherwise it is 31 plus the entity's own hash.
        int result = 1 * 31;
        return result + (getSearchHistory() != null ? getSearchHistory().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "SearchListFragmentArgs{searchHistory=" + getSearchHistory() + "}";
    }
}
