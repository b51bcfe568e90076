/*
 * Checks that SRTParser reads SRT resource files into an SRTList and that
 * convertStandardSubtitleDataList yields StandardSubObject entries whose text matches the expected
 * strings. Each test reads one UTF-8 resource from the classpath, parses it, converts it, compares
 * the entry count and then each text in order. An exception turns into a plain test failure after
 * its stack trace is printed.
 */
package subtitle;

import java.io.InputStreamReader;
import java.util.List;

import jp.sourceforge.akjrcp.subtitle.StandardSubObject;
import jp.sourceforge.akjrcp.subtitle.srt.SRTList;
import jp.sourceforge.akjrcp.subtitle.srt.SRTParser;

import junit.framework.TestCase;

import org.apache.commons.lang.ArrayUtils;

/**
 * JUnit 3 runs every public no-argument method whose name starts with "test", so the methods do
 * not need to be declared in name order.
 */
public class SubtitleTest extends TestCase
{
    public void testSrt1()
    {
        // Expected texts in file order; the array length is also the required number of converted
        // entries.
        String[] collect = new String[]
        {
        	"ちゅ",
        	"が",
        	"く"
        };
        
        try
        {
            // The resources are UTF-8; naming it keeps the Japanese texts right whatever the
            // platform default charset is.
            SRTList list = new SRTParser().parse(new InputStreamReader(this.getClass().getResourceAsStream("/subtitle/test1.srt"), "UTF-8"));

            // The raw List is cast element by element to StandardSubObject below, so any other
            // element type gives a ClassCastException that the catch turns into a failure.
            List slist = list.convertStandardSubtitleDataList();
            
            // The guard only calls assertEquals on a mismatch, and that failure is an Error, not
            // an Exception, so it escapes the catch block below and reports both counts.
            if (slist.size() != collect.length)
                assertEquals(slist.size(), collect.length);
            
            // Runs only after the counts match, so get(i) stays in range; the inner check again
            // calls assertEquals only on a mismatch, reporting the first differing text.
            for (int i=0; i<collect.length; i++)
                if (!collect[i].equals(((StandardSubObject)slist.get(i)).getText()))
                	assertEquals(collect[i], ((StandardSubObject)slist.get(i)).getText());
            
            assertTrue(true);
        }
        catch (Exception e)
        {
            // A missing resource makes getResourceAsStream return null and the InputStreamReader
            // constructor throw NullPointerException, which ends up here.
            e.printStackTrace();
            // Parse or read errors fail the test without the exception's message in the failure
            // itself, hence the printed trace.
            assertTrue(false);
        }
    }
    
    public void testSrt2()
    {
        // The first two entries are expected to keep a leading CRLF in their text, so blank lines
        // at the start of a text block survive parsing.
        String[] collect = new String[]
        {
        	"\r\nちゅ",
        	"\r\nが",
        	"く"
        };
        
        try
        {
            SRTList list = new SRTParser().parse(new InputStreamReader(this.getClass().getResourceAsStream("/subtitle/test2.srt"), "UTF-8"));

            List slist = list.convertStandardSubtitleDataList();
            
            if (slist.size() != collect.length)
                assertEquals(slist.size(), collect.length);
            
            for (int i=0; i<collect.length; i++)
                if (!collect[i].equals(((StandardSubObject)slist.get(i)).getText()))
                	assertEquals(collect[i], ((StandardSubObject)slist.get(i)).getText());
            
            assertTrue(true);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            assertTrue(false);
        }
    }
    
    public void testSrt4()
    {
        // Each entry is expected to carry several lines joined by CRLF, including an empty line
        // between them, so inner blank lines are kept in the text.
        String[] collect = new String[]
        {
        	"\r\nちゅ"+"\r\n"+"\r\nテスト",
        	"\r\nが"+"\r\n"+"\r\nテスト",
        	"\r\nく"+"\r\n"+"\r\nテスト"
        };
        
        try
        {
            SRTList list = new SRTParser().parse(new InputStreamReader(this.getClass().getResourceAsStream("/subtitle/test4.srt"), "UTF-8"));

            List slist = list.convertStandardSubtitleDataList();
            
            if (slist.size() != collect.length)
                assertEquals(slist.size(), collect.length);
            
            for (int i=0; i<collect.length; i++)
                if (!collect[i].equals(((StandardSubObject)slist.get(i)).getText()))
                	assertEquals(collect[i], ((StandardSubObject)slist.get(i)).getText());
            
            assertTrue(true);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            assertTrue(false);
        }
    }
    
    public void testSrt5()
    {
        String[] collect = new String[]
        {
        	"ちゅ",
        	"が",
        	"く"
        };
        
        try
        {
            SRTList list = new SRTParser().parse(new InputStreamReader(this.getClass().getResourceAsStream("/subtitle/test5.srt"), "UTF-8"));

            List slist = list.convertStandardSubtitleDataList();
            
            if (slist.size() != collect.length)
            {
                // On a count mismatch the whole converted list is printed first, in ArrayUtils'
                // "{a,b,c}" form, to show how the blocks were split.
                System.out.println(ArrayUtils.toString(slist.toArray()));
                assertEquals(slist.size(), collect.length);
            }
            
            for (int i=0; i<collect.length; i++)
                if (!collect[i].equals(((StandardSubObject)slist.get(i)).getText()))
                	assertEquals(collect[i], ((StandardSubObject)slist.get(i)).getText());
            
            assertTrue(true);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            assertTrue(false);
        }
    }
    
    public void testSrt3()
    {
        // Only two entries are expected: the first entry's text is expected to absorb the
        // following index and timing lines verbatim, while the last text stays a separate entry.
        String[] collect = new String[]
        {
        	"ちゅ\r\n2\r\n00:00:01,372 --> 00:00:01,464\r\nテスト\r\n3\r\n00:00:01,508 --> 00:00:01,596",
        	"が"
        };
        
        try
        {
            SRTList list = new SRTParser().parse(new InputStreamReader(this.getClass().getResourceAsStream("/subtitle/test3.srt"), "UTF-8"));

            List slist = list.convertStandardSubtitleDataList();
            
            if (slist.size() != collect.length)
                assertEquals(slist.size(), collect.length);
            
            for (int i=0; i<collect.length; i++)
                if (!collect[i].equals(((StandardSubObject)slist.get(i)).getText()))
                	assertEquals(collect[i], ((StandardSubObject)slist.get(i)).getText());
            
            assertTrue(true);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            assertTrue(false);
        }
    }
    
    public void testSrt6()
    {
        // Expects the same three single-line texts as testSrt1, from its own resource file.
        String[] collect = new String[]
        {
        	"ちゅ",
        	"が",
        	"く"
        };
        
        try
        {
            SRTList list = new SRTParser().parse(new InputStreamReader(this.getClass().getResourceAsStream("/subtitle/test6.srt"), "UTF-8"));

            List slist = list.convertStandardSubtitleDataList();
            
            if (slist.size() != collect.length)
                assertEquals(slist.size(), collect.length);
            
            for (int i=0; i<collect.length; i++)
                if (!collect[i].equals(((StandardSubObject)slist.get(i)).getText()))
                	assertEquals(collect[i], ((StandardSubObject)slist.get(i)).getText());
            
            assertTrue(true);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            assertTrue(false);
        }
    }
}
