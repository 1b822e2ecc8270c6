/*
 * Pins the HTML that GeneradorControlesHtml.generar builds for text, checkbox and select controls
 * from a list of values. The cases use both upper- and lower-case type codes, expect apostrophes
 * written as &#39; inside single-quoted attributes, expect an unknown type to give an empty
 * string, and expect dollar signs and backslashes to pass through literally.
 */
package commons.web;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class GeneradorControlesHtmlTest {

    /**
     * o'neil holds an apostrophe that would end a single-quoted attribute if it were not written
     * as &#39;.
     */
    private List valores = Arrays.asList(new String[] { "ana", "o'neil" });

    @Test
    public void controlesDesdeValores() {
        assertEquals("<input type='text' name='n' id='i' value='o&#39;neil' style='s' class='c'/>\n ",
                GeneradorControlesHtml.generar("txt", "n", "i", "c", "s", null, null, valores, "o'neil"));
        assertEquals("ana<input type='checkbox' name='n' id='i' value='ana' style='s' class='c'/>\n "
                + "o&#39;neil<input type='checkbox' name='n' id='i' value='o&#39;neil' style='s' class='c'/>\n ",
                GeneradorControlesHtml.generar("CHK", "n", "i", "c", "s", null, null, valores, null));
        assertEquals("<select name='n' id='i' style='s' class='c'>\n"
                + "<option value='ana' style='s' class='c'>ana</option>\n"
                + "<option value='o&#39;neil' style='s' class='c'>o&#39;neil</option>\n\n</select>\n ",
                GeneradorControlesHtml.generar("sel", "n", "i", "c", "s", null, null, valores, null));
        assertEquals("", GeneradorControlesHtml.generar("otro", "n", "i", "c", "s", null, null, valores, null));
        // $ and backslash are special in regex replacement text; the expected output keeps them
        // unchanged both in values and in the class.
        assertEquals("<select name='n' id='i' style='s' class='c$1'>\n<option value='US$1' style='s' class='c$1'>US$1</option>\n"
                + "<option value='a\\b' style='s' class='c$1'>a\\b</option>\n\n</select>\n ",
                GeneradorControlesHtml.generar("sel", "n", "i", "c$1", "s", null, null, Arrays.asList(new String[] { "US$1", "a\\b" }), null));
        // An empty list still yields the select element, only with no options.
        assertEquals("<select name='n' id='i' style='s' class='c'>\n\n</select>\n ",
                GeneradorControlesHtml.generar("sel", "n", "i", "c", "s", null, null, new ArrayList(), null));
    }
}
