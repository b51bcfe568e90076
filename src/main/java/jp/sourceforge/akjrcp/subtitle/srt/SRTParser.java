package jp.sourceforge.akjrcp.subtitle.srt;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a SubRip stream. A cue starts at a number line and a timing line that stand at the start of
 * the stream or right after a blank line; anywhere else they are only text of the cue before them.
 */
public class SRTParser
{
    private static final String TIMING = "\\d+:\\d+:\\d+,\\d+ --> \\d+:\\d+:\\d+,\\d+.*";

    public SRTList parse(Reader reader) throws IOException
    {
        // Read every line first, because a cue's start needs the line after its number.
        BufferedReader in = new BufferedReader(reader);
        List<String> lines = new ArrayList<String>();
        for (String line = in.readLine(); line != null; line = in.readLine())
            lines.add(line);

        SRTList list = new SRTList();
        // Stays null until the first cue start, so lines before it are dropped and an empty stream
        // gives an empty list.
        List<String> text = null;
        for (int i = 0; i < lines.size(); i++)
        {
            // The i + 1 guard keeps the last line from starting a cue, because no timing line
            // could follow it.
            if ((i == 0 || lines.get(i - 1).isEmpty()) && i + 1 < lines.size()
                    && lines.get(i).matches("\\d+") && lines.get(i + 1).matches(TIMING))
            {
                if (text != null)
                    list.add(join(text));
                text = new ArrayList<String>();
                // Skips the timing line so it is not taken as text.
                i++;
            }
            else if (text != null)
            {
                text.add(lines.get(i));
            }
        }
        if (text != null)
            list.add(join(text));
        return list;
    }

    /**
     * Joins a cue's lines with CRLF, less the blank lines that only separate it from the next cue.
     */
    private static String join(List<String> text)
    {
        int end = text.size();
        // Only trailing blank lines are dropped: "", "a", "", "" keeps "", "a" and gives "\r\na".
        while (end > 0 && text.get(end - 1).isEmpty())
            end--;
        return String.join("\r\n", text.subList(0, end));
    }
}
