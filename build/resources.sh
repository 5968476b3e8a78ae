#!/usr/bin/env bash
# Brings the AAR dependencies into the Maven build (run by the pom in generate-sources, after the
# dependency plugin has copied each AAR to target/aar/<group>.<artifact>.aar):
#  - each AAR's classes.jar goes into target/classes, so javac and the tests see it;
#  - each AAR's res/ is merged with src/main/res by Debian's aapt, which writes R.java for the app,
#    for com.telrivia.baselibrary, com.dradalor.ytxads and every library package, and the resource
#    package that Robolectric loads (named in com/android/tools/test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
root=$PWD
t=target
mkdir -p $t/classes $t/test-classes/com/android/tools $t/generated-sources/r $t/aar-res $t/robolectric
packages=com.telrivia.baselibrary:com.dradalor.ytxads
res=()
for file in $t/aar/*.aar; do
  name=$(basename "$file" .aar)
  aar=$t/aar/$name
  if [ ! -d "$aar" ] || [ "$file" -nt "$aar" ]; then rm -rf "$aar"; unzip -qo "$file" -d "$aar"; fi
  if [ -f "$aar/classes.jar" ]; then unzip -qo "$aar/classes.jar" -d $t/classes; fi
  # android.support: classes only, for arouter-api and SmartRefreshLayout; its res clash with androidx
  case $name in com.android.support.*) continue ;; esac
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  case ":$packages:" in *":$pkg:"*) ;; *) packages=$packages:$pkg ;; esac
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    rm -rf $t/aar-res/$name && cp -r "$aar/res" $t/aar-res/$name
    # aapt v1 reads <item type="id" name="x"/> but not the newer <id name="x"/>
    find $t/aar-res/$name -path '*/values*' -name '*.xml' \
      -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
    res+=(-S $t/aar-res/$name)
  fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$packages" -J $t/generated-sources/r -F $t/robolectric/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_resource_apk=$root/$t/robolectric/resources.ap_
android_custom_package=com.dradalor.yuexingbao
PROPS
# the stub server's certificate (stubs/), for every host it serves; the tests trust it
if [ ! -f $t/stub.jks ] || [ stubs/hosts -nt $t/stub.jks ]; then
  rm -f $t/stub.jks
  san=$(grep -v '^#' stubs/hosts | tr ' ' '\n' | grep -v '^127' | grep . | sed 's/^/dns:/' | paste -sd,)
  keytool -genkeypair -keystore $t/stub.jks -storepass stubstub -keypass stubstub -alias stub -keyalg RSA \
    -validity 3650 -dname CN=stub -ext "SAN=$san" >/dev/null 2>&1
fi
