package f.a.a;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The Chinese converter stand-in (stubs/f/a/a): Simplified to Traditional and back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ChineseConverterStandInTest {

    @Test
    public void convertsBothWays() throws Exception {
        assertEquals("簡體中文", a_2.a().b("简体中文"));
        assertEquals("简体中文", a_2.a().a("簡體中文"));
    }
}
