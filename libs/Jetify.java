// Rewrites an AAR built on the old Android support library to AndroidX, as the Android Gradle
// plugin's jetifier does for such libraries: java -cp <jetifier> Jetify.java IN.aar OUT.aar
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.Set;

public class Jetify {
  /**
   * Fewer than two arguments throws ArrayIndexOutOfBoundsException, but only after the processor
   * and its default config have been loaded.
   */
  public static void main(String[] args) {
    // Forward mode, falling back to the type's package map where a class is not listed.
    Processor processor = Processor.Companion.createProcessor3(
        ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
    // The set holds one FileMapping, from the input AAR in args[0] to the output path in args[1].
    processor.transform2(Set.of(new FileMapping(new File(args[0]), new File(args[1]))), true, false);
  }
}
