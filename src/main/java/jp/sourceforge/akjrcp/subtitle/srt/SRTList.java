package jp.sourceforge.akjrcp.subtitle.srt;

import java.util.ArrayList;
import java.util.List;

import jp.sourceforge.akjrcp.subtitle.StandardSubObject;

/**
 * The cues of one SRT stream, in file order.
 */
public class SRTList
{
    /**
     * One joined text per cue, in the order the parser added them; duplicate and empty texts are
     * kept.
     */
    private List<String> texts = new ArrayList<String>();

    /**
     * Package-private, so only code in this package can add cues.
     */
    void add(String text)
    {
        texts.add(text);
    }

    /**
     * Returns a new list with one entry per cue, so callers may change it without touching this one.
     */
    public List<StandardSubObject> convertStandardSubtitleDataList()
    {
        List<StandardSubObject> list = new ArrayList<StandardSubObject>();
        for (String text : texts)
            list.add(new StandardSubObject(text));
        return list;
    }
}
