#!/usr/bin/env bash
# Does for Maven what the Android Gradle plugin would: unpacks the AAR dependencies, makes R and the
# resource apk with Debian's aapt, writes BuildConfig, and makes the settings (hosts file, certificate,
# Robolectric's test_config.properties) that point the app at the backend stand-in on this machine.
# Called by the pom in generate-sources with: <framework-res.apk> <keystore password> <host names>
set -euo pipefail
framework_res=$1 password=$2 hosts=$3
base=$(pwd) t=$(pwd)/target
rm -rf "$t/aar" && mkdir -p "$t/aar" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r" \
  "$t/generated-sources/buildconfig/com/torralix/bets/app" "$t/assets" "$t/backend"

# 1. AARs: classes.jar and libs/*.jar into the class folders, res/ kept for aapt (with aapt v1's three fixes)
res_args=() packages=()
unpack() { # <aar> <class folder>
  local dir="$t/aar/$(basename "$1" .aar)"
  mkdir -p "$dir" && (cd "$dir" && unzip -qo "$1")
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then # classes and Kotlin module files; 11 means the jar had none of them
      (cd "$2" && unzip -qo "$jar" '*.class' 'META-INF/*.kotlin_module' > /dev/null) || [ $? -eq 11 ]
    fi
  done
  if [ -d "$dir/res" ]; then
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g' {} +
    find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$dir/res")
  fi
  packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
}
for aar in "$t"/aars/main/*.aar; do unpack "$aar" "$t/classes"; done
for aar in "$t"/aars/test/*.aar; do
  [ -f "$t/aars/main/$(basename "$aar")" ] || unpack "$aar" "$t/test-classes"
done

# AppsFlyer's module file has newer Kotlin metadata than Kotlin 1.7 reads; no top-level function of it is used
rm -f "$t/classes/META-INF/SDK_prodRelease.kotlin_module"

# 2. R (app and libraries) and the resource apk
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$framework_res" --extra-packages "$(IFS=:; echo "${packages[*]}")" -J "$t/generated-sources/r" -F "$t/resources.ap_"

# 3. BuildConfig of the production release
cat > "$t/generated-sources/buildconfig/com/torralix/bets/app/BuildConfig.java" <<'EOF'
package com.torralix.bets.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.torralix.bets.app";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "production";
  public static final int VERSION_CODE = 42;
  public static final String VERSION_NAME = "1.37";
  // The e-mails that skip the location check (BaseFragment.byPassLocationCheck)
  public static final String[] WHITELIST_USERS = {"tester@torralix.example"};
}
EOF

# 4. Robolectric's view of the app, and the backend stand-in's host names and certificate
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_merged_assets=$t/assets
android_custom_package=com.torralix.bets.app
EOF
if [ "$(cat "$t/backend/hosts" 2>/dev/null)" != "127.0.0.1 $hosts" ]; then # new host names: a new certificate
  rm -f "$t/backend/backend.p12"
  echo "127.0.0.1 $hosts" > "$t/backend/hosts"
fi
if [ ! -f "$t/backend/backend.p12" ]; then
  keytool -genkeypair -alias backend -keyalg RSA -keysize 2048 -validity 3650 -dname CN=backend -storetype PKCS12 \
    -keystore "$t/backend/backend.p12" -storepass "$password" -keypass "$password" \
    -ext "SAN=$(for h in $hosts; do printf 'dns:%s,' "$h"; done | sed 's/,$//')" 2>/dev/null
fi
