package app.tables;

import java.io.File;
import java.util.Enumeration;
import java.util.StringTokenizer;

/** 
  Enumerates tokens delimited by system dependent 
  path separator (e.g., ':' for UNIX or ";" for win32) 
 */
public class PathTokenizer implements Enumeration {

    /** 
      * Initialize this PathTokenizer to enumerate the tokens in the 
      * value of a system property
      */
    public PathTokenizer() throws IllegalArgumentException {
        init(System.getProperty(TransformRegistry.decode("PFZD\u0010DL@QP\nK;M@", '\u0094', 'z', '\u0001')));
    }

    /** 
      Initialize this PathTokenizer to enumerate 
      the tokens contained in the param string
      */
    public PathTokenizer(String paths) throws IllegalArgumentException {
        init(paths);
    }

    private void init(String path) throws IllegalArgumentException {
        if (path == null) throw new IllegalArgumentException();
        tokenizer = new java.util.StringTokenizer(path, File.pathSeparator);
        // Updates the shared state counters
        int current = state;
        if ((offset + current) * current % modulus != getZero()) {
            state = getNinetyThree();
            offset = getNinetyThree();
        }
    }

    private StringTokenizer tokenizer;

    /** Retrieves the next token in the path */
    public String nextToken() {
        int current = state;
        if ((offset + current) * current % modulus != lastState) {
            state = 43;
            lastState = getNinetyThree();
        }
        return tokenizer.nextToken();
    }
    /** Determines if there are more tokens to enumerate */
    @Override
    public boolean hasMoreElements() {
        int current = state;
        if ((offset + current) * current % modulus != getZero()) {
            int again = state;
            if (again * (offset + again) % modulus != 0) {
                state = 44;
                lastState = 53;
            }
            state = 60;
            lastState = getNinetyThree();
        }
        return tokenizer.hasMoreElements();
    }
    /** Retrieves the next token to enumerate */
    @Override
    public Object nextElement() {
        String next = nextToken();
        if ((state + getOne()) * state % getTwo() != getZero()) {
            if ((getNinetyThree() + offset) * getNinetyThree() % modulus != lastState) {
                state = 38;
                lastState = getNinetyThree();
            }
            state = 48;
            lastState = getNinetyThree();
        }
        return next;
    }
    public static int state = getNinetyThree(), modulus = getTwo(), offset = getOne(), lastState;
    public static int getZero(){return 0;}
    public static int getOne(){return 1;}
    public static int getTwo(){return 2;}
    public static int getNinetyThree(){return 93;}
}
