package dalvalix.fi.obdii;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.XmlResourceParser;
import dalvalix.fi.obdii.rus.R;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

/** The live items' files, read by attribute index as LiveData.loadPrefItems reads them: 0 the label, 1 the key. */
@RunWith(RobolectricTestRunner.class)
public class PrefItemsTest {

    @Test
    public void itemsGiveLabelAndKeyByIndex() throws Exception {
        Set<String> keys = new HashSet<>();
        int files = 0;
        for (Field f : R.xml.class.getFields()) {
            if (!f.getName().startsWith("pref_items_")) continue;
            files++;
            XmlResourceParser xml = RuntimeEnvironment.getApplication().getResources().getXml(f.getInt(null));
            while (xml.getEventType() != XmlPullParser.END_DOCUMENT) {
                if (xml.getEventType() == XmlPullParser.START_TAG && xml.getName().equals("CheckBoxPreference")) {
                    assertEquals(4, xml.getAttributeCount());
                    assertEquals(xml.getAttributeValue(0), xml.getAttributeValue("http://schemas.android.com/apk/res/android", "title"));
                    assertEquals("key", xml.getAttributeName(1));
                    assertEquals("true", xml.getAttributeValue(3));
                    assertTrue(f.getName() + ": " + xml.getAttributeValue(1), keys.add(xml.getAttributeValue(1)));
                }
                xml.next();
            }
        }
        assertEquals(20, files);
        assertTrue(keys.contains("7ARPM") && keys.contains("RAW6E") && keys.contains("TCMx9B"));
    }
}
