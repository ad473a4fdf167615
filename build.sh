#!/bin/sh
# Fetches the AARs, puts their classes on the class path, links the resources, then runs the tests.
set -e
t=target
mkdir -p $t/aar $t/gen
mvn -q dependency:copy -Dartifact=org.apache.ivy:ivy:2.5.2 -Dmdep.stripVersion -DoutputDirectory=$t
for d in "com.google.android.material material 1.2.1" "androidx.annotation annotation 1.1.0" "androidx.test monitor 1.8.0"; do
  java -jar $t/ivy.jar -warn -dependency $d -confs default -retrieve "$t/lib/[artifact]-[revision].[ext]"
done
s= p=
for f in $t/lib/*; do
  a=$t/aar/${f##*/}
  case $f in
    *kotlin-stdlib*) ;;
    *.aar) unzip -qo $f -d $a; unzip -qo $a/classes.jar -d $t/classes
      if [ -d $a/res ]; then s="$s -S $a/res" p="$p:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $a/AndroidManifest.xml)"; fi;;
    *) unzip -qo $f -d $t/classes;;
  esac
done
aapt package -f -m --auto-add-overlay --extra-packages ${p#:} -M src/main/AndroidManifest.xml -S src/main/res $s \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/gen -F $t/app.apk
javac -d $t/classes $(find $t/gen -name R.java)
mvn -B test
