# Links src/main/res with every AAR's res/ and writes R for the app, its in-house libraries and each AAR package.
set -e; T="${1:-target}"
S=""; P="com.ixvoro.android.kit:com.ixvoro.android.verify:com.ixvoro.android.bscan.core:com.android.thailand.print"
for d in $T/aar/*/; do [ -d "$d/res" ] || continue; S="$S -S $d/res"; P="$P:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | head -1 | cut -d'"' -f2)"; done
rm -rf $T/gen; mkdir -p $T/gen; A=""; [ -d src/main/assets ] && A="-A src/main/assets"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S $A -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$P" -J $T/gen -F $T/res.apk
