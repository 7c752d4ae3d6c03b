/*
 * A Parcelable type that exposes a collection through getCollection.
 */
package unnamed;

import android.os.Parcelable;

import java.util.Collection;

public interface ParcelableCollectionHolder extends Parcelable
{
    Collection getCollection
        ();
    
}
