/*
 * Checks the plain data helpers: the Greek alphabet from AlphabetProvider, the lookup of a
 * language field on DetailDTO, and the search for an id in a list.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.learn.language.dto.DetailDTO;
import com.learn.language.dto.HangulDTO;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.data.AlphabetProvider;

public class PhraseDataTest extends AppTest {

    @Test
    public void alphabetHasTheGreekLettersInTheirGivenOrder() {
        // Index 0 selects Greek; index 1 gives an empty list.
        List<HangulDTO> letters = new AlphabetProvider().getAlphabet(0);

        assertEquals(24, letters.size());
        for (int i = 0; i < letters.size(); i++) {
            assertEquals(i, letters.get(i).id);
        }
        // letter holds the upper and lower case separated by a space; sigma lists both lower
        // forms.
        assertEquals("Α α", letters.get(0).letter);
        assertEquals("chi", letters.get(2).name);
        assertEquals("Σ σ/ς", letters.get(18).letter);
        assertEquals("zeta", letters.get(23).sound);
        assertTrue(new AlphabetProvider().getAlphabet(1).isEmpty());
    }

    @Test
    public void phraseIsReadInTheChosenLanguage() {
        DetailDTO dto = new DetailDTO();
        dto.english = "Good morning";
        dto.italian = " Buongiorno ";
        dto.italian1 = "Buon giorno";
        dto.finnish1 = null;

        // With true the plain field is read trimmed; with false the field ending in "1" is read.
        assertEquals("Buongiorno", AppUtils.getFieldForLanguage("italian", dto, true));
        assertEquals("Buon giorno", AppUtils.getFieldForLanguage("italian", dto, false));
        // A name already ending in "1" reads that field whatever the flag.
        assertEquals("Buon giorno", AppUtils.getFieldForLanguage("italian1", dto, true));
        // A language with no field falls back to english.
        assertEquals("Good morning", AppUtils.getFieldForLanguage("greek", dto, false));
        // A null field reads as the empty string.
        assertEquals("", AppUtils.getFieldForLanguage("finnish", dto, false));
    }

    @Test
    public void indexOfIdFindsTheFirstMatch() {
        DetailDTO a = new DetailDTO();
        DetailDTO b = new DetailDTO();
        DetailDTO c = new DetailDTO();
        a.id = 4;
        b.id = 7;
        c.id = 7;
        ArrayList<DetailDTO> list = new ArrayList<>(Arrays.asList(a, b, c));

        // With a duplicate id the first position, 1, wins; an absent id or a null list gives -1.
        assertEquals(1, AppUtils.indexOfId(list, 7));
        assertEquals(-1, AppUtils.indexOfId(list, 5));
        assertEquals(-1, AppUtils.indexOfId(null, 7));
    }
}
