#!/usr/bin/env bash
# Hilt's aggregating step over the compiled app (the tree holds Hilt's and Dagger's per-class output
# but not the hilt_aggregated_deps that the root reads): runs Hilt's aggregating processors over
# the compiled classes that carry Hilt's module and entry-point annotations, and the view-model
# processor over any @HiltViewModel class whose _HiltModules is not there yet, then compiles what
# they write into target/classes. The root (ValsaTixApp) is processed after this, by kapt.
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
target="$here/target"
classes="$target/classes"
out="$target/generated-sources/hilt-aggregated"
rm -rf "$out" "$target/hilt-tmp" && mkdir -p "$out" "$target/hilt-tmp"
cp="$classes:$(cat "$target/classpath.txt")"
pp=$(cat "$here/../kotlin-plugins/target/processor-classpath.txt")

names=$(python3 - "$classes" <<'PY'
import os, sys
root = sys.argv[1]
marks = [b"Ldagger/hilt/InstallIn;", b"Ldagger/hilt/EntryPoint;", b"Ldagger/hilt/DefineComponent",
         b"Ldagger/hilt/migration/AliasOf;", b"Ldagger/hilt/android/EarlyEntryPoint;",
         b"Ldagger/hilt/internal/GeneratedEntryPoint;", b"Ldagger/hilt/internal/ComponentEntryPoint;",
         b"Ldagger/hilt/android/lifecycle/HiltViewModel;"]
found = set()
for d, _, files in os.walk(root):
    for f in files:
        if not f.endswith(".class") or d.startswith(os.path.join(root, "hilt_aggregated_deps")):
            continue
        data = open(os.path.join(d, f), "rb").read()
        if not any(m in data for m in marks):
            continue
        name = os.path.relpath(os.path.join(d, f), root)[:-6].split("$")[0]
        if b"Ldagger/hilt/android/lifecycle/HiltViewModel;" in data and os.path.exists(
                os.path.join(root, name + "_HiltModules.class")):
            if not any(m in data for m in marks[:-1]):
                continue
        found.add(name.replace("/", "."))
print("\n".join(sorted(found)))
PY
)
[ -n "$names" ] || exit 0
processors=dagger.hilt.processor.internal.aggregateddeps.AggregatedDepsProcessor
processors+=,dagger.hilt.processor.internal.definecomponent.DefineComponentProcessor
processors+=,dagger.hilt.processor.internal.aliasof.AliasOfProcessor
processors+=,dagger.hilt.processor.internal.earlyentrypoint.EarlyEntryPointProcessor
processors+=,dagger.hilt.processor.internal.originatingelement.OriginatingElementProcessor
processors+=,dagger.hilt.android.processor.internal.viewmodel.ViewModelProcessor
# shellcheck disable=SC2086
javac -proc:only -nowarn -processorpath "$pp" -processor "$processors" -cp "$cp" \
  -s "$out" -d "$target/hilt-tmp" $names
find "$out" -name '*.java' > "$target/hilt-sources.txt"
[ -s "$target/hilt-sources.txt" ] || exit 0
javac -nowarn -proc:none -cp "$cp" -d "$classes" @"$target/hilt-sources.txt"
