/*
 * Applet that types text onto the screen letter by letter on its own thread, with optional sounds.
 * start launches run, which reads settings either from applet parameters or from a single ONETAG
 * string. run then wraps the text into lines with buildLines and loops, advancing currentline and
 * currentletter and calling repaint. paint draws from those shared counters through an off-screen
 * buffer filled by paintBuffer. Mouse handlers turn sound on and off and open a link, and
 * checkTextfile reloads the text from a file every few minutes.
 */
import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.io.DataInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

public class Typewriter2 extends Applet implements Runnable {

    Thread running;

    String text, text2, font, dimensions, test, border, onetag, param, textfile, sounddir;

    /**
     * currentline and currentletter are written by run and read by paintBuffer to show how far
     * typing has got. depth is the baseline of the line being typed.
     */
    int w, h, fontsize, wordcount, currentline, currentword, currentletter, depth, margin;

    int br, bg, bb, tr, tg, tb;

    int cycles, step, pause, totalwords, speed, update, linecount;

    Image bufferI, testI, background;

    /**
     * Set once the ding has played for the current line and cleared by run when the line ends, so
     * each line rings at most once.
     */
    boolean alreadyrung = false;

    /**
     * True only while the mouse is over the applet, and every sound call checks it.
     */
    boolean soundon = false;

    boolean tag = false, backimage = false, loop = true;

    Graphics bufferG, testG;

    String[] words;

    Vector lines;

    AudioClip hit, cr, ding;

    URL hotlink;

    /**
     * Time in milliseconds of the last successful text file read. Zero makes the first pass read
     * the file when one is set.
     */
    long lastread;

    Font f;

    public void init() {
        // leave it empty
    }

    /**
     * Returns the text between "*NAME=" and the next "*" in onetag, or null when the name is
     * absent. run appends a trailing "*" so the last setting is closed too. For onetag
     * "*PAUSE=500*SPEED=20*", PAUSE gives "500".
     */
    public String extractParam(String tagname) {
        String tagmatch;
        tagmatch = "*" + tagname + "=";
        if (onetag.indexOf(tagmatch) != -1) {
            return onetag.substring(onetag.indexOf(tagmatch) +
                    tagmatch.length(), onetag.indexOf("*", onetag.indexOf(tagmatch) + 1));
        } else return null;
    }


    /**
     * Setup happens here on the animation thread. The applet size sizes two off-screen images: one
     * to draw into, and one used only for measuring text in buildLines.
     */
    public void run() {

        // initialize variables and vectors, break up text into lines
        currentline = 0;
        lastread = 0;

        Dimension d = size();
        w = d.width;
        h = d.height;

        bufferI = createImage(w, h);
        bufferG = bufferI.getGraphics();

        testI = createImage(w, h);
        testG = testI.getGraphics();

        // fill in the speed update tokens
        // from HTML parameters

        param = getParameter("ONETAG");
        // When ONETAG is present, every later setting is read from it and the separate parameters
        // are ignored.
        if (param != null) {
            tag = true;
            onetag = param + "*";
        } else tag = false;

        // grab argument settings from either the HTML file or the ONETAG= parameter
        param = (tag) ? extractParam("SOUNDS") : getParameter("SOUNDS");
        // The sound directory is put in front of each clip name and resolved against the document
        // base, so an empty prefix looks beside the page.
        sounddir = (param != null) ? param : "";

        try {
            hit = getAudioClip(new URL(getDocumentBase(), sounddir + "hit.au"));
            cr = getAudioClip(new URL(getDocumentBase(), sounddir + "cr.au"));
            ding = getAudioClip(new URL(getDocumentBase(), sounddir + "ding.au"));
        } catch (Exception e) {
        }

        param = (tag) ? extractParam("URL") : getParameter("URL");
        if (param != null) {
            try {
                hotlink = new URL(this.getDocumentBase(), param);
            } catch (Exception e) {
            }
        } else {
            try {
                hotlink = new URL("http://www.applet-home.example/cafe/Typewriter/index.html");
            } catch (Exception e) {
            }
        }

        param = (tag) ? extractParam("PAUSE") : getParameter("PAUSE");
        // PAUSE is in milliseconds, default 2000. It is slept after each blank paragraph line and
        // after each full pass.
        pause = (param != null) ? Integer.parseInt(param) : 2000;

        param = (tag) ? extractParam("SPEED") : getParameter("SPEED");
        // Each letter waits a random 75-174 ms scaled by speed percent. SPEED 50 gives 100, the
        // same unscaled pace as the default; SPEED 0 gives 50, so 37-87 ms.
        speed = (param != null) ? Integer.parseInt(param) + 50 : 100;

        param = (tag) ? extractParam("BORDER") : getParameter("BORDER");
        border = (param != null) ? param : "none";

        param = (tag) ? extractParam("BACKGROUND") : getParameter("BACKGROUND");
        if (param != null) {
            backimage = true;
            try {
                background = getImage(new URL(getDocumentBase(), param));
            } catch (Exception e) {
            }
        } else backimage = false;

        param = (tag) ? extractParam("CYCLES") : getParameter("CYCLES");
        // A number sets that many passes with step 1. "infinite" or no value sets step 0, so the
        // pass counter never reaches cycles and the text repeats forever.
        if (param != null && !param.equals("infinite")) {
            cycles = Integer.parseInt(param);
            step = 1;
        } else {
            cycles = 1;
            step = 0;
        }

        param = (tag) ? extractParam("BGCOLOR") : getParameter("BGCOLOR");
        if (param != null) {
            // Colors come as "R,G,B" triples, and each part is parsed as an int.
            StringTokenizer post = new StringTokenizer(param, ",");
            br = Integer.parseInt(post.nextToken());
            bg = Integer.parseInt(post.nextToken());
            bb = Integer.parseInt(post.nextToken());
        } else {
            br = 255;
            bg = 255;
            bb = 255;
        }

        param = (tag) ? extractParam("TEXTCOLOR") : getParameter("TEXTCOLOR");
        if (param != null) {
            StringTokenizer post = new StringTokenizer(param, ",");
            tr = Integer.parseInt(post.nextToken());
            tg = Integer.parseInt(post.nextToken());
            tb = Integer.parseInt(post.nextToken());
        } else {
            tr = 0;
            tg = 0;
            tb = 0;
        }

        param = (tag) ? extractParam("FONTNAME") : getParameter("FONTNAME");
        font = (param != null) ? param : "Courier";

        param = (tag) ? extractParam("FONTSIZE") : getParameter("FONTSIZE");
        fontsize = (param != null) ? Integer.parseInt(param) : 12;

        param = (tag) ? extractParam("UPDATE") : getParameter("UPDATE");
        // UPDATE is the text file refresh interval in minutes, default 15.
        update = (param != null) ? Integer.parseInt(param) : 15;

        param = (tag) ? extractParam("MARGIN") : getParameter("MARGIN");
        // The default margin is a tenth of the width, so a 300 pixel wide applet gets 30 pixels.
        margin = (param != null) ? Integer.parseInt(param) : w / 10;

        param = (tag) ? extractParam("TEXT") : getParameter("TEXT");
        text =
                (param != null) ? param : "This is a test... this is only a test... if this had been an actual emergency, you would have been given instructions on where to go and what to do.\nHey!... Put your own text in...";
        // A vertical bar in the text marks a paragraph break, the same as a newline.
        text = text.replace('|', '\n');

        param = (tag) ? extractParam("TEXTFILE") : getParameter("TEXTFILE");
        textfile = param;

        f = new Font(font, Font.PLAIN, fontsize);

        buildLines();

        // begin typewriterage
        for (int x = 0; x < cycles; x = x + step) {
            // check to see if "update" timestamp has passed since last update
            // and if so, update lines
            long now = new Date().getTime();
            // update * 60000 turns minutes into milliseconds, so the default 15 gives 900000.
            // After a successful read there is no reread for 15 minutes. A failed read leaves
            // lastread unchanged, so the next pass tries again.
            if ((now - lastread) > (update * 60000) && textfile != null) {
                checkTextfile(now);
                buildLines();
            }
            // currentletter starts at 1, so the first repaint of a line already shows one
            // character.
            for (int y = 0; y < linecount; y++) {
                currentletter = 1;
                String currentstring = (String) lines.elementAt(y);
                for (int z = 0; z < currentstring.length(); z++) {
                    if (soundon) hit.play();
                    if (z == currentstring.length() - 1 && soundon) cr.play();
                    repaint();
                    int delay = 75 + (int) (Math.random() * 100);
                    // The blank " " line that buildLines adds after each paragraph has one letter,
                    // so it adds one extra PAUSE.
                    if (((String) lines.elementAt(currentline)).equals(" ")) {
                        try {
                            Thread.sleep(pause);
                        } catch (InterruptedException e) {
                        }
                    }
                    try {
                        Thread.sleep((delay * speed) / 100);
                    } catch (InterruptedException e) {
                    }
                    currentletter++;

                }
                currentletter = 0;
                currentline++;
                alreadyrung = false;
            }
            // After a full pass currentline equals linecount, so this wraps it to 0; an empty text
            // has no lines to wrap.
            if (linecount > 0) currentline = currentline % linecount;
            try {
                Thread.sleep(pause);
            } catch (InterruptedException e) {
            }
        }

    }

    public void paintBuffer(Graphics g) {
        // Nothing is drawn until buildLines has produced lines.
        if (g == null || linecount == 0) return;
        if (backimage) {
            g.drawImage(background, 0, 0, this);
        } else {
            g.setColor(new Color(br, bg, bb));
            if (border.equals("in")) g.fill3DRect(0, 0, w, h, false);
            else if (border.equals("out")) g.fill3DRect(0, 0, w, h, true);
            else g.fillRect(0, 0, w, h);
        }
        g.setColor(new Color(tr, tg, tb));
        g.setFont(f);
        FontMetrics fm = g.getFontMetrics();
        // Finished lines are drawn upward from the baseline: the latest one a font height above
        // depth, the one before it two heights above, and so on. Lines past the top fall outside
        // the image.
        for (int x = 0; x < currentline; x++) {
            g.drawString((String) lines.elementAt(currentline - x - 1), margin,
                    depth - ((x + 1) * fm.getHeight()));
        }
        String realline = (String) lines.elementAt(currentline);
        String clippedline =
                (currentletter < realline.length()) ? realline.substring(0, currentletter) : realline;
        // The bell rings once the shown text is wider than 80 percent of the width, for example
        // past 240 pixels when w is 300.
        if (fm.stringWidth(clippedline) > ((8 * w) / 10)) {
            if (!alreadyrung && soundon) {
                alreadyrung = true;
                ding.play();
            }
        }
        g.drawString(clippedline, margin, depth);
    }

    public void paint(Graphics g) {
        if (bufferG != null)
            paintBuffer(bufferG);
        // paint renders into the buffer and copies it to the screen in one draw, and update calls
        // paint without clearing first.
        g.drawImage(bufferI, 0, 0, this);
    }

    public void update(Graphics g) {
        paint(g);
    }


    public void start() {
        // Only one animation thread runs; stop clears running so a later start makes a new one.
        if (running == null) {
            running = new Thread(this);
            running.start();
        }
    }

    public void stop() {
        running.stop();
        running = null;
    }


    /**
     * Entering shows the link in the status bar and enables sounds. Leaving disables them, and a
     * click opens the link.
     */
    public boolean mouseEnter(java.awt.Event evt, int x, int y) {
        showStatus("LINK TO: " + hotlink.toString());
        soundon = true;
        return true;
    }

    public boolean mouseExit(java.awt.Event evt, int x, int y) {
        soundon = false;
        return true;
    }

    public boolean mouseDown(java.awt.Event evt, int x, int y) {
        try {
            getAppletContext().showDocument(hotlink);
        } catch (Exception e) {
        }
        return true;
    }

    /**
     * Needs testG, which run creates, for measuring. It replaces lines and resets linecount and
     * depth, which paintBuffer reads.
     */
    public void buildLines() {
        // initialize vector lines, breaks text lines into separate Strings
        // and sets variable linecount
        lines = new Vector();
        Font nf = new Font(font, Font.PLAIN, fontsize);
        testG.setFont(nf);
        FontMetrics fm = testG.getFontMetrics();
        StringTokenizer lineitor = new StringTokenizer(text, "\n");
        while (lineitor.hasMoreTokens()) {
            // Each paragraph is filled greedily, adding words while the line fits in w minus both
            // margins, for example 240 pixels when w is 300 and margin is 30.
            StringTokenizer wordtizer = new StringTokenizer(lineitor.nextToken());
            wordcount = wordtizer.countTokens();
            totalwords = totalwords + wordcount;
            words = new String[wordcount];
            for (int x = 0; x < wordcount; x++) {
                words[x] = wordtizer.nextToken();
            }
            for (int x = 0; x < wordcount; x++) {
                test = (test == null) ? words[0] : (test + " " + words[x]);
                if (x > 0 && fm.stringWidth(test) > (w - (margin * 2))) {
                    // On overflow the last word is cut off at the last space and begins the next
                    // line; a first word wider than the line stays whole on its own line.
                    lines.addElement(test.substring(0, test.lastIndexOf(" ")));
                    test = words[x];
                }
            }
            lines.addElement(test);
            // A single space line follows each paragraph as a separator, and run pauses on it.
            lines.addElement(" ");
            test = null;
        }
        linecount = lines.size();
        // The typing baseline sits half a font height above the bottom edge.
        depth = h - (fm.getHeight() / 2);
    }

    /**
     * Reads the file line by line into text, ending each line with a newline so paragraph breaks
     * survive. The caller rebuilds lines afterwards.
     */
    public void checkTextfile(long t) {
        // every [update] minutes, see if the alleged "textfile=" exists.
        // if it does, refresh syncronizing vars
        loop = true;
        InputStream istrm;
        String realstring;
        // text is emptied first; on a read error it gets back what it held before.
        String oldtext = text;
        text = "";
        boolean loadfill = true;
        try {
            istrm = (textfile != null) ? new URL(getDocumentBase(), textfile).openStream() : null;
            if (istrm != null) {
                DataInputStream input = new DataInputStream(istrm);
                while (loadfill) {
                    realstring = input.readLine();
                    if (realstring == null) loadfill = false;
                    else text += realstring + "\n";
                }
                input.close();
                // lastread changes only after a complete read, so the refresh timer restarts only
                // on success.
                lastread = new Date().getTime();
            }
            istrm = null;
        } catch (Exception e) {
            System.out.println("OOOHH--" + e.toString());
            text = oldtext;
            return;
        }
    }
}
