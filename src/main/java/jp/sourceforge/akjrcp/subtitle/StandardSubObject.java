package jp.sourceforge.akjrcp.subtitle;

/**
 * One subtitle entry in a form that does not depend on the file format it was read from.
 */
public class StandardSubObject
{
    /**
     * May span several lines joined with CRLF; the constructor stores the value as given, null
     * included.
     */
    private String text;

    public StandardSubObject(String text)
    {
        this.text = text;
    }

    public String getText()
    {
        return text;
    }

    /**
     * Returns the text, so that a printed list shows which cues were merged or split.
     */
    public String toString()
    {
        return text;
    }
}
