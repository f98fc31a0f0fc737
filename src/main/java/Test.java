public class Test
{
    /*
        Prints the given failure reason and the verification failure notice, then exits with code 1.
     */
    private static void error( String msg )
    {
        System.out.println( msg );
        System.out.println( "Java version verification failed." );
        System.out.println( "Minimum Java version is 1.8" );
        System.out.println( "If you think Java is OK, edit script and disable Java version check." );
        System.exit( 1 );
    }

    /*
        Prints success message and exits with code 0.
     */
    private static void pass()
    {
        System.out.println( "Available Java version is correct (Java 1.8 or higher)." );
        System.exit( 0 );
    }

    /*
        Prints failure reason and exits with code 1.
     */
    private static void fail()
    {
        System.out.println( "Java 1.8 is the minimum required version." );
        System.out.println( "Please install the correct Java version and make it avalable on PATH." );
        System.exit( 1 );
    }

    /*
        Obtain the version of Java running this program and determine if it is 1.8 or higher.
        The Java version string can have multiple dots and other formatting. Only major and
        minor version numbers are considered here.
     */
    public static void main( String[] args )
    {
        String version = System.getProperty( "java.version" );
        // Splitting on a literal dot turns "1.8.0_292" into ["1", "8", "0_292"] and "17.0.2" into
        // ["17", "0", "2"]. Only the first two parts are read.
        String[] version_parts = version.split( "\\." );

        System.out.println( "Detected Java version: " + version );

        if ( version_parts.length < 2 )
        {
            // A version string with only a major number (e.g. "11", or "17-ea" for an early-access
            // build) is newer than 1.x. Only the number before the first dash is read.
            String major_part = version_parts[0].split( "-" )[0];
            if ( major_part.matches( "\\d{1,9}" ) && Integer.parseInt( major_part ) > 1 )
            {
                // Every helper calls System.exit, so the next call runs only when this one is not
                // reached.
                pass();
            }
            error( "Expecting a major and minor Java version." );
        }

        // These need initial values because the compiler cannot tell that error() never returns.
        int major = 0;
        int minor = 0;

        try
        {
            major = Integer.parseInt( version_parts[0] );
            minor = Integer.parseInt( version_parts[1] );
        }
        catch ( NumberFormatException ex )
        {
            error( "Cannot check Java version due to integer value parsing of " +
                   version_parts[0] + '.' + version_parts[1] );
        }

        if ( major < 1 )
        {
            fail();
        }
        // Majors above 1 pass whatever the minor is, so "17.0.2" passes despite minor 0.
        if ( major > 1 )
        {
            pass();
        }
        // Only 1.x versions get here, and "1.7.0_80" fails on its minor of 7.
        if ( minor < 8 )
        {
            fail();
        }

        pass();
    }
}
