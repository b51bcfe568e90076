import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Paths;

import jp.sourceforge.akjrcp.subtitle.StandardSubObject;
import jp.sourceforge.akjrcp.subtitle.srt.SRTParser;

/**
 * Prints the text of each cue of the SRT file named as the argument, in order.
 */
public class PrintSrt
{
    public static void main(String[] args) throws Exception
    {
        // Needs the file path as the first argument; Files.newBufferedReader decodes the file as
        // UTF-8.
        try (Reader reader = Files.newBufferedReader(Paths.get(args[0])))
        {
            for (StandardSubObject sub : new SRTParser().parse(reader).convertStandardSubtitleDataList())
                System.out.println(sub.getText());
        }
    }
}
