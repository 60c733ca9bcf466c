#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): copies src/main/java less what build/excludes/*.txt names
# (a path a line, or a folder ending in /) to target/src, which is what compiles; unpacks the AARs that maven-dependency-plugin copied to
# target/aars, puts their classes in target/classes, and runs Debian's aapt over src/main/res and the AARs'
# res/ to make R for the app's packages and the libraries' packages, and target/resources.ap_ for Robolectric;
# runs protoc (lite) with the gRPC plug-in over src/main/proto.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
mkdir -p $T/aar $T/classes $T/generated-sources/r
cat build/excludes/*.txt | sed '/^#/d;/^$/d' | sort -u > $T/excludes.txt
rm -rf $T/src; mkdir -p $T/src
(cd src/main/java && find . -type f | sed 's#^\./##' | sort) |
  awk 'NR==FNR { if ($0 ~ /\/$/) dirs[$0]; else ex[$0]; next }
       { if ($0 in ex) next
         n = split($0, a, "/"); d = ""; for (k = 1; k < n; k++) { d = d a[k] "/"; if (d in dirs) next } print }' $T/excludes.txt - \
  > $T/sources.txt
tar -C src/main/java -cf - --verbatim-files-from -T $T/sources.txt | tar -C $T/src -xf -
# protobuf-lite messages and gRPC stubs of src/main/proto
rm -rf $T/generated-sources/proto; mkdir -p $T/generated-sources/proto
if ls src/main/proto/*.proto >/dev/null 2>&1 || [ -n "$(find src/main/proto -name '*.proto' 2>/dev/null)" ]; then
  chmod +x $T/protoc/protoc.exe $T/protoc/protoc-gen-grpc-java.exe
  find src/main/proto -name '*.proto' | sort > $T/protos.txt
  $T/protoc/protoc.exe -I src/main/proto --plugin=protoc-gen-grpc-java=$T/protoc/protoc-gen-grpc-java.exe \
    --java_out=lite:$T/generated-sources/proto --grpc-java_out=lite:$T/generated-sources/proto @$T/protos.txt
fi
res_args=()
pkgs=()
for aar in $T/aars/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
  fi
  if [ ! -f "$T/classes/META-INF/aar/$name" ]; then
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d $T/classes -x 'META-INF/*'
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d $T/classes -x 'META-INF/*'; done
    mkdir -p $T/classes/META-INF/aar; touch "$T/classes/META-INF/aar/$name"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
# the app's own R packages beside the manifest's
while read -r p; do [ -n "$p" ] && pkgs+=("$p"); done < build/r-packages.txt
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" $([ -d src/main/assets ] && echo -A src/main/assets) \
  -I "$FRAMEWORK" --extra-packages "$extra" \
  -J $T/generated-sources/r -F $T/resources.ap_
# R constants are inlined into the classes that use them: when R changes, every class is compiled again.
sum=$(find $T/generated-sources/r -name R.java | sort | xargs cat | md5sum | cut -d' ' -f1)
if [ "$sum" != "$(cat $T/r.md5 2>/dev/null)" ]; then
  rm -rf $T/test-classes $T/kotlin-ic
  find $T/src -type f -exec touch {} +
  echo "$sum" > $T/r.md5
fi
