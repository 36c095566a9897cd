/*
 * Exercises the store with a name holding an apostrophe and a duplicate insert. The list read
 * through a second instance shows that stored names outlive the instance that wrote them, keep
 * insertion order and keep duplicates. One delete then removes every copy of the name.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The favourites store that the viewer and the favourites screen rest on. */
@RunWith(RobolectricTestRunner.class)
public class FavouriteDatabaseTest {

    @Test
    public void keepsFindsListsAndDeletesNames() {
        FavouriteDatabase store = new FavouriteDatabase(RuntimeEnvironment.getApplication());
        // The apostrophe must come through insert, lookup and delete unchanged.
        String quoted = "file:///android_asset/images/it's a1.jpg";
        store.insertImage(quoted);
        store.insertImage("b");
        store.insertImage(quoted);
        assertTrue(store.hasImage(quoted));
        assertFalse(store.hasImage("c"));
        assertEquals(Arrays.asList(quoted, "b", quoted), new FavouriteDatabase(RuntimeEnvironment.getApplication()).getAllImages());

        store.deleteImage(quoted);
        assertFalse(store.hasImage(quoted));
        assertEquals(Arrays.asList("b"), store.getAllImages());
    }
}
