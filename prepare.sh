#!/usr/bin/env bash
# Build step run by Maven at generate-sources (pom.xml, exec-maven-plugin).
#   $1: Jetifier's class path (from the plugin); $2: "true" compiles the whole tree, exclude.txt ignored.
# 1. unpacks the AARs that maven-dependency-plugin copied to target/aars (SmartRefreshLayout jetified
#    first): their classes into target/classes (test-only ones into target/test-classes), their res
#    into target/aar/NAME/res with the merge fixes Gradle would do;
# 2. runs aapt: R for the app and every library, and target/resources.ap_ for Robolectric;
# 3. copies src/main/java less exclude.txt, stubs/ and the generated R into target/src.
set -euo pipefail
cd "$(dirname "$0")"
JETIFIER_CP="${1:-}"
WHOLE="${2:-false}"
T=target
APP_PACKAGE=com.alsarex.cn.brand_union
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes

if [ ! -f $T/aar/.done ] || [ "$(ls $T/aars)" != "$(cat $T/aar/.done)" ]; then
  rm -rf $T/aar $T/jetified && mkdir -p $T/aar $T/jetified
  # SmartRefreshLayout 2.0.5 is compiled against the support library: convert it to androidx.
  cat > $T/jetified/Jetify.java <<'EOF'
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;
import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) {
        Set<FileMapping> files = new HashSet<>();
        for (int i = 0; i < args.length; i += 2) files.add(new FileMapping(new File(args[i]), new File(args[i + 1])));
        Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, true,
                null, TimestampsPolicy.Companion.getKEEP_PREVIOUS()).transform2(files, false, true);
    }
}
EOF
  pairs=()
  for f in $T/aars/refresh-*.aar; do pairs+=("$f" "$T/jetified/$(basename "$f")"); done
  java -cp "$JETIFIER_CP" $T/jetified/Jetify.java "${pairs[@]}"

  for aar in $T/aars/*.aar; do
    name=$(basename "$aar" .aar)
    [ -f "$T/jetified/$name.aar" ] && aar="$T/jetified/$name.aar"
    dir=$T/aar/$name
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    case "$name" in monitor-*|espresso-*|runner-*|core-1.[0-9]*-test*) out=$T/test-classes ;; *) out=$T/classes ;; esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$out" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA'
    done
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
        -e 's/<id name="([^"]*)"/<item type="id" name="\1"/g' {} +
    fi
  done
  # Library layouts may use an @id before its @+id: declare them all first.
  mkdir -p $T/aar-ids/values
  { echo '<resources>'
    grep -rhoE '@\+id/[A-Za-z0-9_]+' $T/aar/*/res 2>/dev/null | sed 's/@+id\///' | sort -u | sed 's/.*/<item type="id" name="&"\/>/'
    echo '</resources>'; } > $T/aar-ids/values/ids.xml
  ls $T/aars > $T/aar/.done
fi

# aapt: one resource table, R for the app and each library package.
res_args=(-S src/main/res)
packages=(com.library.common com.alsarex.brand.garromex me.jessyan.autosize com.yalantis.ucrop)
for dir in $T/aar/*/; do
  if [ -d "$dir/res" ] && [ -s "$dir/R.txt" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
res_args+=(-S $T/aar-ids)
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf $T/gen && mkdir -p $T/gen
aapt package -f -m --non-constant-id --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" "${assets[@]}" \
  -I $FRAMEWORK -J $T/gen -F $T/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
# com/alsarex/brand/garromex/R$id.java is a source class of that package: drop the generated R.id there.
gr=$T/gen/com/alsarex/brand/garromex/R.java
awk '/public static final class id \{/{skip=1} skip&&/^    \}/{skip=0; next} !skip' "$gr" > "$gr.tmp" && mv "$gr.tmp" "$gr"

# Robolectric reads this from the test class path.
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$APP_PACKAGE
EOF

# Sources: everything under src/main/java but exclude.txt, plus stubs/ and R.
rm -rf $T/src && mkdir -p $T/src
cp -r src/main/java/. $T/src/
[ -d stubs ] && cp -r stubs/. $T/src/
if [ "$WHOLE" != "true" ]; then
  { grep -vE '^\s*(#|$)' exclude.txt || true; } | while read -r f; do rm -f "$T/src/$f"; done
fi
cp -r $T/gen/. $T/src/
