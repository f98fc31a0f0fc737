import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Scanner;

public class VersionCheckTest
{
    /*
        Entry point of the child process: sets java.version to the argument unless it is empty,
        then runs the check.
     */
    public static void main( String[] args )
    {
        if ( !args[0].isEmpty() )
        {
            System.setProperty( "java.version", args[0] );
        }
        Test.main( new String[0] );
    }

    /*
        Runs the check in a child JVM on the built classes, once for each path through Test.main,
        and reads its exit code and what it prints. An empty version leaves the JVM's own.
     */
    @org.junit.Test
    public void exitsAndExplainsByVersion() throws Exception
    {
        String passed = "Available Java version is correct (Java 1.8 or higher).";
        String tooOld = "Java 1.8 is the minimum required version.";
        String failed = "\nJava version verification failed.";
        String[][] cases =
        {
            { "", "0", passed },
            { "1.8.0_292", "0", passed },
            { "11", "0", passed },
            { "1.7.0_80", "1", tooOld },
            { "0.9", "1", tooOld },
            { "17-ea", "0", passed },
            { "1", "1", "Expecting a major and minor Java version." + failed },
            { "1.x", "1", "Cannot check Java version due to integer value parsing of 1.x" + failed },
        };
        String java = System.getProperty( "java.home" ) + File.separator + "bin" + File.separator + "java";
        String classPath = "target/classes" + File.pathSeparator + "target/test-classes";

        for ( String[] c : cases )
        {
            Process child = new ProcessBuilder( java, "-cp", classPath, "VersionCheckTest", c[0] )
                .redirectErrorStream( true ).start();
            String out = new Scanner( child.getInputStream() ).useDelimiter( "\\A" ).next();
            String version = c[0].isEmpty() ? System.getProperty( "java.version" ) : c[0];

            assertEquals( out, Integer.parseInt( c[1] ), child.waitFor() );
            assertTrue( out, out.startsWith( "Detected Java version: " + version + "\n" ) );
            assertTrue( out, out.contains( c[2] ) );
        }
    }
}
